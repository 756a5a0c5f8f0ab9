<html>
<head><title>수신 계정</title></head>
<body>
<h1>수신 계정</h1>
<%@ include file="/WEB-INF/jsp/common/errors.jspf" %>
<s:form action="%{accRecvBean == null || accRecvBean.accRecvSeq == null ? 'recvInsertAction' : 'recvUpdateAction'}" method="post" theme="simple">
	<s:hidden name="accRecvBean.accRecvSeq"/>
	<s:hidden name="accRecvBean.system"/>
	<table>
		<tr><th>이름</th><td><s:textfield name="accRecvBean.accRecvName"/></td></tr>
		<tr><th>아이디</th><td><s:textfield name="accRecvBean.id"/></td></tr>
		<tr><th>비밀번호</th><td><s:password name="accRecvBean.password" showPassword="true"/></td></tr>
		<tr><th>메일 주소 도메인</th><td><s:textfield name="accRecvBean.addressHost"/></td></tr>
		<tr><th>프로토콜</th><td><s:select name="accRecvBean.protocol" list="{'imap', 'pop3'}"/></td></tr>
		<tr><th>서버</th><td><s:textfield name="accRecvBean.host"/></td></tr>
		<tr><th>포트</th><td><s:textfield name="accRecvBean.port"/></td></tr>
		<tr><th>SSL</th><td><s:select name="accRecvBean.ssl" list="#{false: '사용 안 함', true: '사용'}"/></td></tr>
		<tr><th>SSL 포트</th><td><s:textfield name="accRecvBean.sslPort"/></td></tr>
		<tr><th>받은편지함</th><td><s:textfield name="accRecvBean.inbox"/></td></tr>
		<tr><th>보낸편지함</th><td><s:textfield name="accRecvBean.outbox"/></td></tr>
		<tr><th>지운편지함</th><td><s:textfield name="accRecvBean.trash"/></td></tr>
		<tr><th>기본 계정</th><td><s:select name="accRecvBean.default" list="#{false: '아니오', true: '예'}"/></td></tr>
	</table>
	<s:submit value="저장"/>
</s:form>
<a href="<s:url action="recvList"/>">목록</a>
</body>
</html>
