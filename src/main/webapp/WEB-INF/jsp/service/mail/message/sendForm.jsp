<html>
<head><title>편지 쓰기</title></head>
<body>
<h1>편지 쓰기</h1>
<s:set name="forward" value="#context['com.opensymphony.xwork2.ActionContext.name'] == 'forwardForm'"/>
<s:form action="%{#forward ? 'forwardAction' : 'sendAction'}" method="post" enctype="multipart/form-data" theme="simple">
	<s:if test="#forward">
		<s:hidden name="messageBean.forward" value="true"/>
		<s:hidden name="messageBean.folderName"/>
		<s:hidden name="messageBean.no"/>
	</s:if>
	<table>
		<tr><th>받는 사람</th><td><s:textfield name="messageBean.to" size="60"/></td></tr>
		<tr><th>참조</th><td><s:textfield name="messageBean.cc" size="60"/></td></tr>
		<tr><th>숨은 참조</th><td><s:textfield name="messageBean.bcc" size="60"/></td></tr>
		<tr><th>제목</th><td><s:textfield name="messageBean.subject" size="60"/></td></tr>
		<tr><th>형식</th><td><s:select name="messageBean.contentMimeType" list="@kr.bridedex.hangastudio.model.mail.MailCacheMap@getContentTypes()" listKey="key" listValue="value"/></td></tr>
		<tr><th>내용</th><td><s:textarea name="messageBean.content" cols="80" rows="20"/></td></tr>
		<tr><th>보낸편지함에 저장</th><td><s:checkbox name="messageBean.save"/></td></tr>
		<tr><th>첨부파일</th><td><s:file name="filesBean.files"/><br/><s:file name="filesBean.files"/><br/><s:file name="filesBean.files"/></td></tr>
	</table>
	<s:submit value="보내기"/>
</s:form>
</body>
</html>
