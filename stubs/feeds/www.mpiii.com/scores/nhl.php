<?xml version="1.0" encoding="UTF-8"?>
<rss version="2.0">
<channel>
<title>NHL Scores</title>
<link>http://www.mpiii.com/scores/</link>
<item>
<title>Canucks 3  Flames 2 (Final)</title>
<link>http://www.mpiii.com/scores/nhl/final/1</link>
</item>
<item>
<title>Jets at Canucks (7:00 PM)</title>
<link>http://www.mpiii.com/scores/nhl/preview/2</link>
</item>
<item>
<title>Oilers 1  Kings 2 (2nd Period)</title>
<link>http://www.mpiii.com/scores/nhl/live/3</link>
</item>
<item>
<title>Bruins 0  Rangers 0 (1st Period)</title>
<link>http://www.mpiii.com/scores/nhl/live/4</link>
</item>
</channel>
</rss>
