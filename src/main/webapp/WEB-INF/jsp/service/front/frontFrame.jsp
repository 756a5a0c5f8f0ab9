<html>
<head><title>한가 메일</title></head>
<frameset rows="40,*">
	<frame name="top" src="<s:url action="topMenu" namespace="/service/front"/>"/>
	<frameset cols="220,*">
		<frame name="menu" src="<s:url action="menu" namespace="/service/mail"/>"/>
		<frame name="main" src="<s:url action="front" namespace="/service/front"/>"/>
	</frameset>
</frameset>
</html>
