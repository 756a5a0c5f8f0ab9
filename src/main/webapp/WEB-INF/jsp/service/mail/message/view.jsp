<html>
<head><title>편지 보기</title></head>
<body>
<s:push value="messageBean">
<table border="1">
	<tr><th>보낸 사람</th><td><s:property value="fromName"/> &lt;<s:property value="fromAddress"/>&gt;</td></tr>
	<tr><th>받는 사람</th><td><s:property value="to"/></td></tr>
	<tr><th>제목</th><td><s:property value="subject"/></td></tr>
	<tr><th>날짜</th><td><s:date name="date" format="yyyy-MM-dd HH:mm"/></td></tr>
</table>
<div class="content"><s:property value="@kr.bridedex.hangastudio.model.mail.message.MessageUtil@getContentForHtml(top)" escape="false"/></div>
<s:set name="attachList" value="attachList"/>
<%@ include file="attachList.jspf" %>
<s:iterator value="childMessageList">
<div class="forwarded">
	<p>전달된 편지: <s:property value="subject"/> (<s:property value="fromAddress"/>)</p>
	<div class="content"><s:property value="@kr.bridedex.hangastudio.model.mail.message.MessageUtil@getContentForHtml(top)" escape="false"/></div>
	<s:set name="attachList" value="attachList"/>
	<%@ include file="attachList.jspf" %>
</div>
</s:iterator>
<p>
	<a href="<s:url action="replyForm"><s:param name="messageBean.folderName" value="folderName"/><s:param name="messageBean.no" value="no"/></s:url>">답장</a>
	<a href="<s:url action="forwardForm"><s:param name="messageBean.folderName" value="folderName"/><s:param name="messageBean.no" value="no"/></s:url>">전달</a>
	<a href="<s:url action="deleteAction"><s:param name="messageBean.folderName" value="folderName"/><s:param name="messageBean.no" value="no"/></s:url>">삭제</a>
</p>
<s:form action="moveAction" method="post" theme="simple">
	<s:hidden name="messageBean.folderName" value="%{folderName}"/>
	<s:hidden name="messageBean.no" value="%{no}"/>
	<s:select name="messageBean.saveFolderName" list="folderList" listKey="name" listValue="name"/>
	<s:submit value="이동"/>
</s:form>
</s:push>
</body>
</html>
