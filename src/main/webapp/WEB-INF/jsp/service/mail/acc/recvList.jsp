<html>
<head><title>수신 계정</title></head>
<body>
<h1>수신 계정</h1>
<table border="1">
	<tr><th>이름</th><th>아이디</th><th>프로토콜</th><th>서버</th><th>포트</th><th>기본</th><th>시스템</th><th></th></tr>
	<s:iterator value="accRecvList">
	<tr>
		<td><a href="<s:url action="recvView"><s:param name="accRecvBean.accRecvSeq" value="accRecvSeq"/></s:url>"><s:property value="accRecvName"/></a></td>
		<td><s:property value="id"/></td>
		<td><s:property value="protocol"/></td>
		<td><s:property value="host"/></td>
		<td><s:property value="port"/></td>
		<td><s:property value="default"/></td>
		<td><s:property value="system"/></td>
		<td><a href="<s:url action="recvUpdateForm"><s:param name="accRecvBean.accRecvSeq" value="accRecvSeq"/></s:url>">수정</a></td>
	</tr>
	</s:iterator>
</table>
<a href="<s:url action="recvInsertForm"/>">계정 추가</a>
</body>
</html>
