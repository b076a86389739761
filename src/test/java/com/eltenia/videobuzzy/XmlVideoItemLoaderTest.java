/*
 * Checks XmlVideoItemLoader.load(id). It covers the fields read for article 6499 and the parsing
 * of an article with unknown elements, served by a local HttpServer. It also checks that load
 * returns null for an unknown id or when the service cannot be reached.
 */
package com.eltenia.videobuzzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Test;

public class XmlVideoItemLoaderTest extends AppTestBase {

	@Test
	public void anArticlesFieldsAreRead() {
		VideoItem myItem = new XmlVideoItemLoader().load(6499);
		assertEquals(6499, myItem.getVideoId());
		assertEquals("2013-01-25", myItem.getDate());
		assertEquals("Deux chats s'amusent avec un bol de croquettes", myItem.getTitle());
		assertEquals("http://www.clipsite.example/video-6499.html", myItem.getPageUrl());
		assertEquals("http://videos.clipsite.example/chats-croquettes.mp4", myItem.getVideoUrl());
		// The picture URL is the /320/ address, and getPicture is not null, so load also fetches
		// the image.
		assertEquals("http://img.clipsite.example/320/6499.jpg", myItem.getPictureUrl());
		assertNotNull(myItem.getPicture());
		assertEquals("<p>Deux chats s'amusent avec un bol de croquettes : <strong>la vidéo du jour</strong> n°6499.</p>", myItem.getText());
	}

	@Test
	public void unknownElementsAreSkipped() throws Exception {
		// Port 0 lets the system pick a free loopback port. http.proxyPort is then pointed at it,
		// so the loader's request for id 5 reaches this handler, with the proxy host left as it
		// was set before.
		HttpServer myServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		myServer.createContext("/", anExchange -> {
			// The titre inside note must be skipped along with its parent. The loader must take
			// Oui, the top-level title, and pass over the empty autre element.
			byte[] myBody = "<article><id>5</id><note><titre>Non</titre></note><titre>Oui</titre><autre/></article>".getBytes("UTF-8");
			anExchange.sendResponseHeaders(200, myBody.length);
			anExchange.getResponseBody().write(myBody);
			anExchange.close();
		});
		myServer.start();
		System.setProperty("http.proxyPort", String.valueOf(myServer.getAddress().getPort()));
		VideoItem myItem = new XmlVideoItemLoader().load(5);
		myServer.stop(0);
		assertEquals(5, myItem.getVideoId());
		assertEquals("Oui", myItem.getTitle());
	}

	@Test
	public void anUnknownIdOrAnUnreachableServiceGivesNull() throws Exception {
		// Id 1 is not in the service's data, so the service answers 404 and load gives null.
		assertNull(new XmlVideoItemLoader().load(1));
		unreachable();
		assertNull(new XmlVideoItemLoader().load(6499));
	}
}
