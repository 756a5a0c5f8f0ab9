<html>
<head><title>메뉴</title></head>
<body>
<a href="<s:url action="menu" namespace="/service/mail"/>" target="menu">편지함</a> |
<a href="<s:url action="recvList" namespace="/service/mail/acc"/>" target="main">수신 계정</a> |
<a href="<s:url action="sendForm" namespace="/service/mail/message"/>" target="main">편지 쓰기</a> |
<a href="<s:url action="list" namespace="/service/mail/readcheck"/>" target="main">수신 확인</a>
</body>
</html>
