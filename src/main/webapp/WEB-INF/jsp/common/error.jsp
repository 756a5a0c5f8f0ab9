<html>
<head><title>오류</title></head>
<body>
<h1>오류</h1>
<%@ include file="/WEB-INF/jsp/common/errors.jspf" %>
<a href="javascript:history.back()">뒤로</a>
</body>
</html>
