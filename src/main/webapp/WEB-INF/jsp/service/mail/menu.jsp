<html>
<head><title>편지함</title></head>
<body>
<p>계정: <s:property value="accRecvBean.accRecvName"/> (<s:property value="accRecvBean.id"/>)</p>
<s:form action="accRecvChange" namespace="/service/mail" method="get" theme="simple">
	<s:select name="accRecvBean.accRecvSeq" list="sessAccRecvList" listKey="accRecvSeq" listValue="accRecvName + ' (' + id + ')'"/>
	<s:submit value="변경"/>
</s:form>
<%@ include file="/WEB-INF/jsp/common/errors.jspf" %>
<s:if test="validConnection">
<ul>
	<s:iterator value="{accRecvBean.inbox, accRecvBean.outbox, accRecvBean.trash}">
	<s:if test="top != null && top != ''">
	<li><a href="<s:url action="list" namespace="/service/mail/message"><s:param name="messageBean.folderName" value="top"/></s:url>" target="main"><s:property value="@kr.bridedex.hangastudio.model.mail.folder.FolderUtil@getDisplayName(top)"/></a></li>
	</s:if>
	</s:iterator>
</ul>
<ul>
	<s:iterator value="folderList">
	<li><a href="<s:url action="list" namespace="/service/mail/message"><s:param name="messageBean.folderName" value="name"/></s:url>" target="main"><s:property value="name"/></a> (<s:property value="messageCount"/>)</li>
	</s:iterator>
</ul>
</s:if>
</body>
</html>
