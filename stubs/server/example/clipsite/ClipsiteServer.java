// Stand-in for the app's web service m.clipsite.example and its image hosts: a small HTTP server on a
// free loopback port, reached through the JVM's proxy settings so that the app's own URLs stay as
// written. Its answers are computed from a data file, named by the system property clipsite.data
// (by default stubs/clipsite/articles.txt) and read again at each request.
package example.clipsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClipsiteServer {
	static final int PAGE_SIZE = 10;
	private static HttpServer theServer;
	private static final Map<String, Set<String>> theFavorites = new HashMap<String, Set<String>>();

	/** Starts the server once, and points the JVM's HTTP proxy at it. */
	public static synchronized void start() throws IOException {
		InetAddress myLoopback = InetAddress.getLoopbackAddress();
		if (theServer == null) {
			theServer = HttpServer.create(new InetSocketAddress(myLoopback, 0), 0);
			theServer.createContext("/", ClipsiteServer::handle);
			theServer.start();
		}
		System.setProperty("http.proxyHost", myLoopback.getHostAddress());
		System.setProperty("http.proxyPort", String.valueOf(theServer.getAddress().getPort()));
	}

	private static synchronized void handle(HttpExchange anExchange) throws IOException {
		Map<String, String> myQuery = new HashMap<String, String>();
		String myRawQuery = anExchange.getRequestURI().getRawQuery();
		for (String myPair : myRawQuery == null ? new String[0] : myRawQuery.split("&")) {
			String[] myParts = myPair.split("=", 2);
			myQuery.put(myParts[0], myParts.length > 1 ? URLDecoder.decode(myParts[1], "UTF-8") : "");
		}
		List<String[]> myCategories = new ArrayList<String[]>();
		List<String[]> myArticles = new ArrayList<String[]>();
		for (String myLine : Files.readAllLines(Paths.get(System.getProperty("clipsite.data", "stubs/clipsite/articles.txt")))) {
			String[] myFields = myLine.split("\t");
			if (myFields[0].equals("categorie")) {
				myCategories.add(myFields);
			} else if (myFields[0].equals("article")) {
				myArticles.add(myFields);
			}
		}
		Set<String> myFavorites = theFavorites.computeIfAbsent(String.valueOf(myQuery.get("uid")), k -> new HashSet<String>());
		StringBuilder myXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		switch (anExchange.getRequestURI().getPath()) {
		case "/ws/liste_article.php":
			String myCategory = myQuery.getOrDefault("c", "");
			List<String[]> mySelection = new ArrayList<String[]>();
			for (String[] myArticle : myArticles) {
				if (myCategory.isEmpty() || myArticle[2].equals(myCategory)
						|| (myCategory.equals("favori") && myFavorites.contains(myArticle[1]))) {
					mySelection.add(myArticle);
				}
			}
			int myFirst = (Integer.parseInt(myQuery.getOrDefault("p", "1")) - 1) * PAGE_SIZE;
			myXml.append("<articles>");
			for (int i = Math.max(myFirst, 0); i < Math.min(myFirst + PAGE_SIZE, mySelection.size()); i++) {
				appendArticle(myXml, mySelection.get(i));
			}
			myXml.append("</articles>");
			break;
		case "/ws/article.php":
			String[] myFound = find(myArticles, myQuery.get("id"));
			if (myFound == null) {
				send(anExchange, 404, "text/plain", "inconnu".getBytes(StandardCharsets.UTF_8));
				return;
			}
			appendArticle(myXml, myFound);
			break;
		case "/ws/liste_categorie.php":
			myXml.append("<categories>");
			for (String[] myCat : myCategories) {
				myXml.append("<categorie><nom>").append(escape(myCat[1])).append("</nom><code>")
						.append(escape(myCat[2])).append("</code></categorie>");
			}
			myXml.append("</categories>");
			break;
		case "/ws/favori.php":
			String myId = myQuery.get("id");
			boolean isKnown = find(myArticles, myId) != null;
			if (isKnown && "add".equals(myQuery.get("action"))) {
				myFavorites.add(myId);
			} else if (isKnown) {
				myFavorites.remove(myId);
			}
			myXml.append("<resultat>").append(isKnown ? 0 : 1).append("</resultat>");
			break;
		case "/ws/pub.php":
			myXml.append("<pub><compteur>0</compteur><frequence>3</frequence><interstitiel>1</interstitiel><banniere>0</banniere></pub>");
			break;
		default:
			send(anExchange, 200, "image/png", Files.readAllBytes(Paths.get("res/drawable/icon.png")));
			return;
		}
		send(anExchange, 200, "text/xml; charset=utf-8", myXml.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static String[] find(List<String[]> anArticles, String anId) {
		for (String[] myArticle : anArticles) {
			if (myArticle[1].equals(anId)) {
				return myArticle;
			}
		}
		return null;
	}

	/** Fields: article, id, category code, date, title, video URL, HTML text. */
	private static void appendArticle(StringBuilder anXml, String[] anArticle) {
		String myId = anArticle[1];
		anXml.append("<article><id>").append(myId).append("</id><date>").append(escape(anArticle[3]))
				.append("</date><titre>").append(escape(anArticle[4]))
				.append("</titre><url>http://www.clipsite.example/video-").append(myId).append(".html</url><video>")
				.append(escape(anArticle[5])).append("</video><vignette>http://img.clipsite.example/120/").append(myId)
				.append(".jpg</vignette><vignette2>http://img.clipsite.example/320/").append(myId)
				.append(".jpg</vignette2><corps>").append(escape(anArticle[6])).append("</corps></article>");
	}

	private static String escape(String aText) {
		return aText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void send(HttpExchange anExchange, int aStatus, String aType, byte[] aBody) throws IOException {
		anExchange.getResponseHeaders().set("Content-Type", aType);
		anExchange.sendResponseHeaders(aStatus, aBody.length);
		try (OutputStream myOut = anExchange.getResponseBody()) {
			myOut.write(aBody);
		}
	}
}
