<html>
<head><title>편지 쓰기</title></head>
<body>
<p>편지를 보냈습니다: <s:property value="messageBean.subject"/></p>
<a href="<s:url action="sendForm"/>">편지 쓰기</a>
</body>
</html>
