<html>
<head><title>한가 메일</title></head>
<body>
<p><s:property value="#session.userBean.userId"/> 님, 환영합니다.</p>
</body>
</html>
