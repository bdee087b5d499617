/*
 * Downloads an RSS document and turns each item element into an Item holding its trimmed title and
 * link text, with this handler as the SAX callback. parse must run before getFeed returns anything
 * but null, and each call starts a new feed. The callbacks share the current item and one text
 * buffer.
 */
package com.cyvenix.nhl.canucks.android.parser;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.net.URL;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

/**
 * Fetches an RSS document and collects the title and link of each of its items.
 */
public class RSSHandler extends DefaultHandler {

	public static class Item {
		public String title = "";
		public String link = "";
	}

	public static class RssFeed {
		private Vector<Item> items = new Vector<Item>();

		public void addItem(Item item) {
			items.add(item);
		}

		public Vector<Item> getItems() {
			return items;
		}
	}

	private String url;
	private RssFeed feed;
	private Item item;
	private StringBuilder text = new StringBuilder();

	public RSSHandler(String url) {
		this.url = url;
	}

	/**
	 * Fetches the URL and parses it; any network or XML failure is thrown to the caller.
	 */
	public void parse() throws Exception {
		feed = new RssFeed();
		InputStream in = new URL(url).openStream();
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(in, this);
		} finally {
			in.close();
		}
	}

	public RssFeed getFeed() {
		return feed;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (qName.equals("item"))
			item = new Item();
		// The buffer holds the characters since the latest start tag. For leaf elements like title
		// and link, that is their full text, even when it comes over several characters calls.
		text.setLength(0);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		// A title or link outside an item element, such as the channel's own, is skipped.
		if (item == null)
			return;
		if (qName.equals("item")) {
			feed.addItem(item);
			item = null;
		} else if (qName.equals("title")) {
			item.title = text.toString().trim();
		} else if (qName.equals("link")) {
			item.link = text.toString().trim();
		}
	}
}
