<html>
<head><title>회원 가입</title></head>
<body>
<h1>회원 가입</h1>
<s:form action="insertAction" namespace="/service/user" method="post" theme="simple">
	<table>
		<tr><th>아이디</th><td><s:textfield name="userBean.userId"/></td></tr>
		<tr><th>비밀번호</th><td><s:password name="userBean.password"/></td></tr>
		<tr><th>SMTP 아이디</th><td><s:textfield name="userBean.smtpId"/></td></tr>
		<tr><th>SMTP 비밀번호</th><td><s:password name="userBean.smtpPassword"/></td></tr>
	</table>
	<s:submit value="가입"/>
</s:form>
</body>
</html>
