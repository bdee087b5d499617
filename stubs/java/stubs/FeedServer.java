/*
 * Stand-in for the three feed servers that the app reads (news, twitter, scores), which can't be
 * reached here. It answers a request for http://HOST/PATH with the file FOLDER/HOST/PATH, or 404
 * when there is none. The app reaches it as its HTTP proxy, with the URLs in Model unchanged:
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 * Run: java stubs/java/stubs/FeedServer.java PORT FOLDER   (example feeds: stubs/feeds)
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class FeedServer {

	public static HttpServer start(int port, File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			String host = uri.getHost() != null ? uri.getHost()
					: exchange.getRequestHeaders().getFirst("Host").split(":")[0];
			File file = new File(new File(folder, host), uri.getPath());
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
			System.out.println("feed stand-in: GET http://" + host + uri.getPath() + (body == null ? " -> 404" : " -> 200"));
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null)
				exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("feed stand-in on 127.0.0.1:" + server.getAddress().getPort() + ", serving " + args[1]);
	}
}
