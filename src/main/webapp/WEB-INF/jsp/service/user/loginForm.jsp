<html>
<head><title>로그인</title></head>
<body>
<h1>로그인</h1>
<%@ include file="/WEB-INF/jsp/common/errors.jspf" %>
<s:form action="loginAction" namespace="/service/user" method="post" theme="simple" target="_top">
	아이디 <s:textfield name="userBean.userId"/>
	비밀번호 <s:password name="userBean.password"/>
	<s:submit value="로그인"/>
</s:form>
<a href="<s:url action="insertForm" namespace="/service/user"/>">회원 가입</a>
</body>
</html>
