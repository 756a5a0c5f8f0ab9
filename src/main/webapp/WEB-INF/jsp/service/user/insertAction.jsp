<html>
<head><title>회원 가입</title></head>
<body>
<p><s:property value="userBean.userId"/> 님, 가입되었습니다.</p>
<a href="<s:url action="loginForm" namespace="/service/user"/>">로그인</a>
</body>
</html>
