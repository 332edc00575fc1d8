/*
 * Stand-in for the game's leaderboard server, written from the app's callers: it keeps each
 * package's users in memory and answers the two form POSTs that the app sends. Every value in an
 * answer is a string, as the app reads them with getString.
 */
package leaderboard;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import javax.net.ssl.SSLContext;

public class LeaderboardServer {
    private final HttpsServer server;
    /** Each user: package_name, lb_auto_id, lb_username, lb_level, token. */
    private final List<Map<String, String>> users = new ArrayList<Map<String, String>>();

    /** Serves HTTPS with the default SSL context, whose key the javax.net.ssl.keyStore property names. */
    public LeaderboardServer(int port) throws IOException, NoSuchAlgorithmException {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/leaderboard/Api_leaderboard/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                InputStream body = exchange.getRequestBody();
                String path = exchange.getRequestURI().getPath();
                byte[] answer = new Gson().toJson(answer(path.substring(path.lastIndexOf('/') + 1),
                        form(new Scanner(body, "UTF-8").useDelimiter("\\A")))).getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, answer.length);
                OutputStream out = exchange.getResponseBody();
                out.write(answer);
                out.close();
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> form(Scanner body) throws IOException {
        Map<String, String> fields = new HashMap<String, String>();
        for (String pair : (body.hasNext() ? body.next() : "").split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return fields;
    }

    public synchronized Map<String, Object> answer(String call, Map<String, String> fields) {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        String packageName = fields.get("package_name");
        boolean add = call.equals("add_user_level");
        if (packageName == null || (add && fields.get("username") == null)
                || !(add || call.equals("get_leaderboard_user_list"))) {
            answer.put("status_code", 0);
            return answer;
        }
        answer.put("status_code", 1);
        Map<String, String> user = null;
        if (add) {
            user = find(packageName, "token", fields.get("token"));
            if (user == null) {
                user = find(packageName, "lb_username", fields.get("username"));
            }
            if (user == null) {
                user = new HashMap<String, String>();
                user.put("package_name", packageName);
                user.put("lb_auto_id", String.valueOf(users.size() + 1));
                user.put("token", UUID.randomUUID().toString());
                users.add(user);
            }
            user.put("lb_username", fields.get("username"));
            user.put("lb_level", String.valueOf(fields.get("level") == null ? 0 : Integer.parseInt(fields.get("level"))));
            answer.put("token", user.get("token"));
        }
        List<Map<String, String>> ranked = new ArrayList<Map<String, String>>();
        for (Map<String, String> each : users) {
            if (each.get("package_name").equals(packageName)) {
                ranked.add(each);
            }
        }
        Collections.sort(ranked, new Comparator<Map<String, String>>() {
            @Override
            public int compare(Map<String, String> first, Map<String, String> second) {
                return Integer.parseInt(second.get("lb_level")) - Integer.parseInt(first.get("lb_level"));
            }
        });
        List<Map<String, String>> info = new ArrayList<Map<String, String>>();
        for (Map<String, String> each : ranked) {
            Map<String, String> row = new LinkedHashMap<String, String>();
            for (String key : new String[]{"lb_auto_id", "lb_username", "lb_level"}) {
                row.put(key, each.get(key));
            }
            row.put("lb_rank", String.valueOf(info.size() + 1));
            info.add(row);
            if (each == user) {
                answer.put("current_user_rank", row);
            }
        }
        answer.put("leaderboar_info", info);
        return answer;
    }

    private Map<String, String> find(String packageName, String key, String value) {
        for (Map<String, String> user : users) {
            if (value != null && user.get("package_name").equals(packageName) && value.equals(user.get(key))) {
                return user;
            }
        }
        return null;
    }
}
