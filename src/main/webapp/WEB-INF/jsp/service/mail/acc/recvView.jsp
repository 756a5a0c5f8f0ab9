<html>
<head><title>수신 계정</title></head>
<body>
<h1>수신 계정</h1>
<s:push value="accRecvBean">
<table border="1">
	<tr><th>이름</th><td><s:property value="accRecvName"/></td></tr>
	<tr><th>아이디</th><td><s:property value="id"/></td></tr>
	<tr><th>메일 주소 도메인</th><td><s:property value="addressHost"/></td></tr>
	<tr><th>프로토콜</th><td><s:property value="protocol"/></td></tr>
	<tr><th>서버</th><td><s:property value="host"/></td></tr>
	<tr><th>포트</th><td><s:property value="port"/></td></tr>
	<tr><th>SSL</th><td><s:property value="ssl"/></td></tr>
	<tr><th>SSL 포트</th><td><s:property value="sslPort"/></td></tr>
	<tr><th>받은편지함</th><td><s:property value="inbox"/></td></tr>
	<tr><th>보낸편지함</th><td><s:property value="outbox"/></td></tr>
	<tr><th>지운편지함</th><td><s:property value="trash"/></td></tr>
	<tr><th>기본 계정</th><td><s:property value="default"/></td></tr>
	<tr><th>시스템 계정</th><td><s:property value="system"/></td></tr>
</table>
<a href="<s:url action="recvUpdateForm"><s:param name="accRecvBean.accRecvSeq" value="accRecvSeq"/></s:url>">수정</a>
</s:push>
<a href="<s:url action="recvList"/>">목록</a>
</body>
</html>
