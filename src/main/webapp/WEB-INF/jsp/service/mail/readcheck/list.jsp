<html>
<head><title>수신 확인</title></head>
<body>
<h1>수신 확인</h1>
<table border="1">
	<tr><th>받는 사람</th><th>제목</th><th>읽은 시각</th></tr>
</table>
</body>
</html>
