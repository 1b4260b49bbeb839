package newsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the two news servers that f/ServerUrls names, the portal API (/Jianshenba/portal/...)
 * and the posts API (/JianshenbaServer/...), which are out of reach here. One small HTTP server on
 * loopback (the JDK's com.sun.net.httpserver) keeps the categories, articles and posts of
 * news-server.json beside this file in memory and answers the calls the app makes: the portal
 * calls in their {"result", "message", "data"} form (result 0 = done), the posts of a term newer
 * than a post id, and the pictures the posts show (made here, one plain colour each). Views, likes
 * and unlikes are counted until the process ends.
 */
public final class NewsServer {
	static final String DATA_FILE = "stubs/newsserver/news-server.json";
	private static HttpServer server;
	private static JsonObject data;

	/**
	 * Starts the server on 127.0.0.1 at port (0 takes a free one), once per process, and sets
	 * news.host and news.port so that ServerUrls, loaded after this, point at it. Returns the port.
	 */
	public static synchronized int start(int port) throws IOException {
		if (server == null) {
			Reader reader = new InputStreamReader(new FileInputStream(DATA_FILE), StandardCharsets.UTF_8);
			data = new Gson().fromJson(reader, JsonObject.class);
			reader.close();
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			server.createContext("/Jianshenba/portal/", NewsServer::portal);
			server.createContext("/JianshenbaServer/servlet/PostsTermServlet", NewsServer::posts);
			server.createContext("/JianshenbaServer/upload/", NewsServer::picture);
			server.start();
			System.setProperty("news.host", "http://127.0.0.1");
			System.setProperty("news.port", String.valueOf(server.getAddress().getPort()));
		}
		return server.getAddress().getPort();
	}

	private static Map<String, String> params(String encoded) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		if (encoded != null) {
			for (String pair : encoded.split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2) {
					map.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
				}
			}
		}
		return map;
	}

	private static int intParam(Map<String, String> p, String key) {
		try {
			return Integer.parseInt(p.get(key));
		} catch (Exception e) {
			return 0;
		}
	}

	private static JsonObject article(int aid) {
		for (JsonElement e : data.getAsJsonArray("articles")) {
			if (e.getAsJsonObject().get("aid").getAsInt() == aid) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static void add(JsonObject article, String key) {
		article.addProperty(key, article.get(key).getAsInt() + 1);
	}

	/** The portal calls: form parameters in a POST body. */
	private static void portal(HttpExchange exchange) throws IOException {
		String body = new String(readAll(exchange), StandardCharsets.UTF_8);
		Map<String, String> p = params(body);
		String call = exchange.getRequestURI().getPath().substring("/Jianshenba/portal/".length());
		JsonElement answer = null;
		synchronized (NewsServer.class) {
			JsonObject article = article(intParam(p, "aid"));
			if (call.equals("category/get")) {
				answer = data.get("categories");
			} else if (call.equals("article/title/get")) {
				List<JsonObject> titles = new ArrayList<JsonObject>();
				for (JsonElement e : data.getAsJsonArray("articles")) {
					JsonObject a = e.getAsJsonObject();
					if (a.get("catid").getAsInt() == intParam(p, "catid") && a.get("aid").getAsInt() > intParam(p, "fromaid")) {
						JsonObject title = a.deepCopy();
						title.remove("content");
						titles.add(title);
					}
				}
				titles.sort((a, b) -> Long.compare(b.get("dateline").getAsLong(), a.get("dateline").getAsLong()));
				JsonArray array = new JsonArray();
				for (int i = 0; i < titles.size() && i < intParam(p, "count"); i++) {
					array.add(titles.get(i));
				}
				answer = array;
			} else if (article != null && call.equals("article/content/get")) {
				JsonObject content = new JsonObject();
				content.add("aid", article.get("aid"));
				content.add("cid", article.get("catid"));
				content.add("title", article.get("title"));
				content.add("content", article.get("content"));
				content.addProperty("pageorder", 1);
				content.add("dateline", article.get("dateline"));
				answer = content;
			} else if (article != null && call.equals("article/viewdata/get")) {
				JsonObject viewData = new JsonObject();
				viewData.add("viewTime", article.get("viewTime"));
				viewData.add("favorTime", article.get("favorTime"));
				viewData.add("unlikeTime", article.get("unlikeTime"));
				answer = viewData;
			} else if (article != null && call.equals("article/viewtimes/update")) {
				add(article, "viewTime");
				answer = article.get("viewTime");
			} else if (article != null && call.equals("article/status")) {
				int status = intParam(p, "status");
				if (status == 1) {
					add(article, "favorTime");
				} else if (status == 2) {
					add(article, "unlikeTime");
				}
				answer = new Gson().toJsonTree(status);
			}
		}
		JsonObject result = new JsonObject();
		result.addProperty("result", answer != null ? 0 : 1);
		result.addProperty("message", answer != null ? "ok" : "unknown call or article: " + call);
		result.addProperty("message_toast", 0);
		result.addProperty("isenc", 0);
		if (answer != null) {
			result.add("data", answer);
		}
		send(exchange, 200, "application/json; charset=utf-8", result.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * PostsTermServlet?termid=T&postid=N: the posts of term T with an id above N, oldest first, as
	 * a JSON array. The pictures they link to are on this server: its own port replaces the 8088
	 * written in the data file.
	 */
	private static void posts(HttpExchange exchange) throws IOException {
		Map<String, String> p = params(exchange.getRequestURI().getRawQuery());
		JsonArray array = new JsonArray();
		synchronized (NewsServer.class) {
			for (JsonElement e : data.getAsJsonArray("posts")) {
				JsonObject post = e.getAsJsonObject().deepCopy();
				if (post.get("termId").getAsString().equals(p.get("termid"))
						&& post.get("postId").getAsInt() > intParam(p, "postid")) {
					post.addProperty("postContent", post.get("postContent").getAsString()
							.replace("localhost:8088", "localhost:" + server.getAddress().getPort()));
					array.add(post);
				}
			}
		}
		send(exchange, 200, "application/json; charset=utf-8", array.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** A 64x48 PNG of one colour, taken from the file name. */
	private static void picture(HttpExchange exchange) throws IOException {
		BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		int rgb = new Color(exchange.getRequestURI().getPath().hashCode()).getRGB();
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 48; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		send(exchange, 200, "image/png", out.toByteArray());
	}

	private static byte[] readAll(HttpExchange exchange) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = exchange.getRequestBody().read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
