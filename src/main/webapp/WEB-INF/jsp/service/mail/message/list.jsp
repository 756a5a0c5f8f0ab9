<html>
<head><title>편지 목록</title></head>
<body>
<h1><s:property value="@kr.bridedex.hangastudio.model.mail.folder.FolderUtil@getDisplayName(messageBean.folderName)"/></h1>
<s:form action="list" method="get" theme="simple">
	<s:hidden name="messageBean.folderName"/>
	제목 <s:textfield name="searchBean.subject"/>
	보낸 사람 <s:textfield name="searchBean.fromName"/>
	날짜(yyyyMMdd) <s:textfield name="searchBean.dateStr"/>
	<s:submit value="검색"/>
</s:form>
<s:form action="deleteMultiAction" method="post" theme="simple">
	<s:hidden name="messageBean.folderName"/>
	<table border="1">
		<tr><th></th><th>읽음</th><th>잠금</th><th>보낸 사람</th><th>제목</th><th>날짜</th><th>크기</th></tr>
		<s:iterator value="messageList">
		<tr>
			<td><input type="checkbox" name="messageNos" value="<s:property value="no"/>"/></td>
			<td><s:if test="read">읽음</s:if><s:else>안읽음</s:else></td>
			<td><s:if test="lock">잠금</s:if></td>
			<td><s:property value="fromName"/></td>
			<td><a href="<s:url action="view"><s:param name="messageBean.folderName" value="folderName"/><s:param name="messageBean.no" value="no"/></s:url>"><s:property value="subject"/></a></td>
			<td><s:date name="date" format="yyyy-MM-dd HH:mm"/></td>
			<td><s:property value="size"/></td>
		</tr>
		</s:iterator>
	</table>
	<input type="submit" value="삭제"/>
	<s:select name="messageBean.saveFolderName" list="folderList" listKey="name" listValue="name"/>
	<input type="submit" value="이동" formaction="<s:url action="moveMultiAction"/>"/>
</s:form>
<hg:pageNavi naviValue="pageNaviBean"><s:url action="list" includeParams="none"><s:param name="messageBean.folderName" value="messageBean.folderName"/></s:url>&amp;pageNaviBean.pageNo=</hg:pageNavi>
</body>
</html>
