// Stand-in for the rcovery app's backend (the real server cannot be had here), written for this project.
// JDK only, state in memory. Run from the project root: java stubs/server/RcoveryServer.java [port]
// (default port 8112, binds 127.0.0.1). Staff commands are read from stdin; type "help".
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.*;
import java.util.zip.*;

import static java.nio.charset.StandardCharsets.*;

public class RcoveryServer {
    static final DateTimeFormatter TF = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final SecureRandom RND = new SecureRandom();
    static final Object LOCK = new Object();
    static final ThreadLocal<String> BASE = new ThreadLocal<>();
    static final Set<String> OPEN = Set.of("login", "register", "sendCoder", "alterPasswordByPhone", "isReplaceApp", "logout");
    static final Map<String, String[]> ARGS = Map.of("notice", new String[]{"title", "text"},
            "ship", new String[]{"orderId", "company", "no"}, "receive", new String[]{"orderId", "gold"},
            "trace", new String[]{"orderId", "text"}, "version", new String[]{"num", "force", "message"},
            "help", new String[0]);
    static final String HELP = String.join("\n",
            "后台命令（控制台一行一条，或 POST 表单到 /admin/<命令>）：",
            "  notice <title> <text...>          发布通知            /admin/notice  title, text",
            "  ship <orderId> <company> <no>     订单发货（状态 2）  /admin/ship    orderId, company, no",
            "  receive <orderId> <gold>          回收订单入库发金币  /admin/receive orderId, gold",
            "  trace <orderId> <text...>         添加物流轨迹        /admin/trace   orderId, text",
            "  version <num> <force 0|1> <msg..> 发布新版本          /admin/version num, force, message",
            "  help                              显示本帮助");

    static class Refuse extends RuntimeException {
        final int code;
        Refuse(int code, String msg) { super(msg); this.code = code; }
    }
    static class User { long id; String phone, password, name, img; }
    static class Site { long id, userId; String site, house; }
    static class Goods { long id; int price; String name, img, desc; }
    static class Order {
        long id, userId; int type;
        String clothes, weight, name, phone, company, no, status = "1", integral = "0";
        LocalDateTime time = LocalDateTime.now(), receivedAt;
        Map<String, Object> site; Goods goods;
        List<String[]> trace = new ArrayList<>();
    }
    static class Gold {
        long userId; int amount; String describe; LocalDateTime time = LocalDateTime.now();
        Gold(long userId, int amount, String describe) { this.userId = userId; this.amount = amount; this.describe = describe; }
    }
    static class Notice {
        long id = ++noticeSeq; String title, text; LocalDateTime time = LocalDateTime.now();
        Notice(String title, String text) { this.title = title; this.text = text; notices.add(this); }
    }
    static class Version { int num, force; String message; }

    static int port;
    static long userSeq, siteSeq, orderSeq, noticeSeq, fileSeq;
    static final List<User> users = new ArrayList<>();
    static final Map<String, Long> tokens = new HashMap<>();
    static final Map<String, String> codes = new HashMap<>();
    static final List<Site> sites = new ArrayList<>();
    static final List<Goods> goods = new ArrayList<>();
    static final List<Order> orders = new ArrayList<>();
    static final List<Gold> golds = new ArrayList<>();
    static final List<Notice> notices = new ArrayList<>();
    static final Set<String> reads = new HashSet<>();
    static Version version;
    static final Map<String, Object[]> blobs = new HashMap<>(); // path -> {content type, bytes}: /files/..., /apk/...

    public static void main(String[] args) throws Exception {
        port = args.length > 0 ? Integer.parseInt(args[0]) : 8112;
        loadGoods();
        new Notice("欢迎使用 rcovery", "旧衣回收，换取金币，金币可在商城兑换好物。预约上门回收请在首页点击“预约回收”。");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", RcoveryServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("RcoveryServer listening on http://127.0.0.1:" + port + "/");
        System.out.println("输入 help 查看后台命令");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            String[] parts = line.split("\\s+", 2);
            String[] keys = ARGS.get(parts[0]);
            Map<String, String> p = new HashMap<>();
            if (keys != null && keys.length > 0 && parts.length > 1) {
                String[] vals = parts[1].split("\\s+", keys.length);
                for (int i = 0; i < vals.length; i++) p.put(keys[i], vals[i]);
            }
            try {
                synchronized (LOCK) { System.out.println(admin(parts[0], p)); }
            } catch (Refuse r) {
                System.out.println("失败: " + r.getMessage());
            }
        }
        // stdin closed (e.g. started in the background): keep serving, the HTTP threads keep the JVM alive.
    }

    static void loadGoods() throws IOException {
        Path path = Path.of("stubs/server/goods.txt");
        if (!Files.exists(path)) path = Path.of("goods.txt");
        if (!Files.exists(path)) { System.out.println("goods.txt not found, no goods"); return; }
        for (String line : Files.readAllLines(path, UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", 4);
            Goods g = new Goods();
            g.id = goods.size() + 1;
            g.name = f[0].trim();
            g.price = Integer.parseInt(f[1].trim());
            g.img = f.length > 2 && !f[2].isBlank() ? f[2].trim() : null;
            g.desc = f.length > 3 ? f[3].trim() : "";
            goods.add(g);
        }
    }

    // ---- HTTP ----

    static void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            BASE.set("http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port : host) + "/");
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            if (ctype != null && ctype.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, UTF_8), p);
            }
            if (path.startsWith("/api/app/")) {
                api(ex, path.substring(9), p, ctype, body);
            } else if (path.startsWith("/admin/")) {
                String action = path.substring(7);
                int code = 200;
                String msg;
                try {
                    synchronized (LOCK) { msg = admin(action, p); }
                } catch (Refuse r) { code = r.code; msg = r.getMessage(); }
                System.out.println("admin " + action + " -> " + code + " " + msg);
                json(ex, code, msg, code == 200 ? msg : null);
            } else if (path.equals("/api/guide/getGuide")) {
                html(ex, 200, "回收指南", "<h2>旧衣回收指南</h2><ol>"
                        + "<li>在首页点击“预约回收”，填写衣物类型、预估重量、联系人、手机号并选择地址。</li>"
                        + "<li>将衣物清洗干净、叠好，用袋子或纸箱打包。</li>"
                        + "<li>快递员上门取件，可在“我的回收”中查看订单与物流。</li>"
                        + "<li>回收站收货称重后发放金币，金币明细可在商城查看。</li></ol>"
                        + "<p>可回收：衣服、裤子、鞋子、包、床单被套等纺织品。不收：内衣袜子、严重污损或潮湿发霉的物品。</p>");
            } else if (path.equals("/api/guide/getGoldRule")) {
                html(ex, 200, "金币规则", "<h2>金币规则</h2><ul>"
                        + "<li>回收订单入库后，按衣物重量与品质发放金币（参考：每公斤 10 金币）。</li>"
                        + "<li>金币可在商城兑换商品，兑换时立即扣除“单价 × 数量”的金币。</li>"
                        + "<li>金币不足时无法兑换；金币不可提现、不可转让。</li>"
                        + "<li>每一笔金币收支都可在“金币明细”中查看。</li></ul>");
            } else if (path.equals("/api/goods/getGoodsInfo")) {
                Goods g;
                synchronized (LOCK) { g = goodsOrNull(p.get("id")); }
                if (g == null) html(ex, 404, "商品不存在", "<p>商品不存在</p>");
                else html(ex, 200, g.name, (g.img == null ? "" : "<img style=\"max-width:100%\" src=\"" + esc(abs(g.img)) + "\">")
                        + "<h2>" + esc(g.name) + "</h2><p style=\"color:#f5a623\">" + g.price + " 金币</p><p>" + esc(g.desc) + "</p>");
            } else {
                Object[] b;
                synchronized (LOCK) { b = blobs.get(path); }
                if (b == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
                else send(ex, 200, (String) b[0], (byte[]) b[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "server error".getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    static void api(HttpExchange ex, String method, Map<String, String> p, String ctype, byte[] body) throws IOException {
        int code = 200;
        String msg = "成功";
        Object data = null;
        try {
            synchronized (LOCK) {
                User u = null;
                String token = ex.getRequestHeaders().getFirst("login_token");
                if (!OPEN.contains(method)) {
                    Long id = tokens.get(token);
                    if (id == null) throw new Refuse(401, "登录已失效，请重新登录");
                    for (User x : users) if (x.id == id) u = x;
                }
                data = call(method, u, token, p, ctype, body);
            }
            if (data instanceof String) msg = (String) data;
        } catch (Refuse r) {
            code = r.code;
            msg = r.getMessage();
        }
        System.out.println(method + " -> " + code + (code == 200 ? "" : " " + msg));
        json(ex, code, msg, data);
    }

    static Object call(String method, User u, String token, Map<String, String> p, String ctype, byte[] body) {
        switch (method) {
            case "sendCoder": {
                String phone = phone(p, "phone");
                String code = String.format("%06d", RND.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[短信] 发送到 " + phone + " 的验证码: " + code);
                return "验证码已发送";
            }
            case "register": {
                String phone = phone(p, "phone"), password = req(p, "password", "密码");
                if (byPhone(phone) != null) throw new Refuse(400, "该手机号已注册");
                checkCode(phone, p.get("code"));
                User n = new User();
                n.id = ++userSeq;
                n.phone = phone;
                n.password = password;
                users.add(n);
                return m("login_token", newToken(n), "user", userMap(n));
            }
            case "login": {
                User x = byPhone(p.get("phone"));
                if (x == null || !x.password.equals(p.get("password"))) throw new Refuse(400, "手机号或密码错误");
                return m("login_token", newToken(x), "user", userMap(x));
            }
            case "logout":
                tokens.remove(token);
                return "已退出登录";
            case "alterPasswordByPhone": {
                String phone = phone(p, "phone"), password = req(p, "password", "新密码");
                User x = byPhone(phone);
                if (x == null) throw new Refuse(400, "该手机号未注册");
                checkCode(phone, p.get("code"));
                x.password = password;
                return "密码已重置";
            }
            case "alterPasswordByPassword": {
                if (!u.password.equals(p.get("oldPassword"))) throw new Refuse(400, "原密码错误");
                String np = req(p, "newPassword", "新密码");
                if (!np.equals(p.get("newPasswordTwo"))) throw new Refuse(400, "两次输入的新密码不一致");
                u.password = np;
                return "密码修改成功";
            }
            case "comparisonPhone":
                if (!u.phone.equals(p.get("phone"))) throw new Refuse(400, "手机号与当前账号不一致");
                return "验证成功";
            case "updatePhone": {
                if (!u.phone.equals(p.get("oldPhone"))) throw new Refuse(400, "原手机号与当前账号不一致");
                String np = phone(p, "newPhone");
                User other = byPhone(np);
                if (other != null && other != u) throw new Refuse(400, "该手机号已注册");
                checkCode(np, p.get("code"));
                u.phone = np;
                return "手机号修改成功";
            }
            case "isReplaceApp": {
                Version v = version;
                if (v == null) return m("version_num", 0, "is_force", 0, "replace_message", null, "replace_address", null);
                return m("version_num", v.num, "is_force", v.force, "replace_message", v.message,
                        "replace_address", abs("/apk/rcovery-" + v.num + ".apk"));
            }
            case "personalCenter":
                return userMap(u);
            case "updateName":
                u.name = req(p, "name", "昵称");
                return "修改成功";
            case "fileUpload": {
                Object[] f = multipartFile(ctype, body);
                if (f == null) throw new Refuse(400, "请选择要上传的文件");
                String name = ((String) f[0]).replaceAll("[^A-Za-z0-9._-]", "_");
                String key = (++fileSeq) + "-" + (name.isEmpty() ? "file" : name);
                String type = f[2] != null ? (String) f[2] : URLConnection.guessContentTypeFromName(name);
                u.img = "/files/" + key;
                blobs.put(u.img, new Object[]{type == null ? "application/octet-stream" : type, f[1]});
                return abs(u.img);
            }
            case "insertSite": {
                Site s = new Site();
                s.site = req(p, "site", "地址");
                s.house = req(p, "houseNumber", "门牌号");
                s.id = ++siteSeq;
                s.userId = u.id;
                sites.add(s);
                return "添加成功";
            }
            case "selelctOneSite":
                return siteMap(site(u, p.get("id")));
            case "updateSite": {
                Site s = site(u, p.get("id"));
                s.site = req(p, "site", "地址");
                s.house = req(p, "houseNumber", "门牌号");
                return "修改成功";
            }
            case "deleteSite":
                sites.remove(site(u, p.get("id")));
                return "删除成功";
            case "selelctSite": {
                List<Site> mine = new ArrayList<>();
                for (Site s : sites) if (s.userId == u.id) mine.add(s);
                return page(mine, p, RcoveryServer::siteMap);
            }
            case "recycleOrder": {
                Order o = newOrder(u, 1, p);
                o.clothes = req(p, "clothes", "衣物类型");
                o.weight = req(p, "weight", "重量");
                place(o);
                System.out.println("新回收订单 #" + o.id + " " + o.clothes + " " + o.weight + " " + o.name + " " + o.phone);
                return "预约成功";
            }
            case "conversionOrder": {
                Goods g = goodsOrNull(p.get("goodsId"));
                if (g == null) throw new Refuse(400, "商品不存在");
                long q = num(p, "purchseQuantity");
                if (q < 1 || q > 9999) throw new Refuse(400, "兑换数量不正确");
                int total = (int) (g.price * q);
                Order o = newOrder(u, 2, p);
                if (balance(u) < total) throw new Refuse(400, "金币不足");
                o.goods = g;
                o.integral = String.valueOf(total);
                place(o);
                golds.add(new Gold(u.id, -total, "兑换 " + g.name + " x" + q));
                System.out.println("新兑换订单 #" + o.id + " " + g.name + " x" + q + " " + o.name + " " + o.phone);
                return "兑换成功";
            }
            case "findOrder": {
                long type = num(p, "orderType");
                List<Order> mine = new ArrayList<>();
                for (Order o : orders) if (o.userId == u.id && o.type == type) mine.add(0, o);
                return page(mine, p, RcoveryServer::orderMap);
            }
            case "findOrderById":
                return orderMap(order(u, p.get("orderId")));
            case "confirmReceipt": {
                Order o = order(u, p.get("orderId"));
                if (!"2".equals(o.status)) throw new Refuse(400, "订单不在运输中，不能确认收货");
                o.status = "3";
                trace(o, "已签收");
                return "已确认收货";
            }
            case "logisticsInformation": {
                Order o = order(u, p.get("orderId"));
                if (o.company == null) throw new Refuse(400, "订单尚未发货，暂无物流信息");
                List<Object> lists = new ArrayList<>();
                for (String[] t : o.trace) lists.add(0, m("time", t[0], "status", t[1]));
                return m("company", o.company, "no", o.no,
                        "status_detail", "3".equals(o.status) ? "SIGNED" : "IN_TRANSIT", "lists", lists);
            }
            case "selelctGoods":
                return page(goods, p, RcoveryServer::goodsMap);
            case "selectOneGoods": {
                Goods g = goodsOrNull(p.get("goodsId"));
                if (g == null) throw new Refuse(400, "商品不存在");
                return goodsMap(g);
            }
            case "seeNotice": {
                List<Notice> all = new ArrayList<>(notices);
                Collections.reverse(all);
                return page(all, p, RcoveryServer::noticeMap);
            }
            case "seeOneNotice":
                for (Notice n : notices) {
                    if (String.valueOf(n.id).equals(p.get("noticeId"))) {
                        reads.add(u.id + ":" + n.id);
                        return noticeMap(n);
                    }
                }
                throw new Refuse(400, "通知不存在");
            case "getMsgNumber": {
                int unread = 0;
                for (Notice n : notices) if (!reads.contains(u.id + ":" + n.id)) unread++;
                return unread;
            }
            case "integralRecord": {
                List<Gold> mine = new ArrayList<>();
                for (Gold g : golds) if (g.userId == u.id) mine.add(0, g);
                return page(mine, p, g -> m("describe", g.describe, "integral", g.amount, "time", TF.format(g.time)));
            }
            default:
                throw new Refuse(404, "未知接口: " + method);
        }
    }

    static String admin(String action, Map<String, String> p) {
        switch (action) {
            case "notice":
                return "已发布通知 #" + new Notice(req(p, "title", "标题"), req(p, "text", "内容")).id;
            case "ship": {
                Order o = order(null, p.get("orderId"));
                if ("3".equals(o.status) || "4".equals(o.status)) throw new Refuse(400, "订单已完成或已取消，不能发货");
                o.company = req(p, "company", "快递公司");
                o.no = req(p, "no", "运单号");
                o.status = "2";
                trace(o, "【" + o.company + "】已揽收，运单号 " + o.no);
                return "订单 #" + o.id + " 已发货";
            }
            case "receive": {
                Order o = order(null, p.get("orderId"));
                if (o.type != 1) throw new Refuse(400, "只有回收订单可以入库");
                if (o.receivedAt != null) throw new Refuse(400, "该回收订单已入库");
                if ("4".equals(o.status)) throw new Refuse(400, "订单已取消");
                long gold = num(p, "gold");
                if (gold < 0 || gold > 1000000) throw new Refuse(400, "金币数不正确");
                o.status = "3";
                o.integral = String.valueOf(gold);
                o.receivedAt = LocalDateTime.now();
                if (o.company != null) trace(o, "回收站已收货");
                if (gold > 0) golds.add(new Gold(o.userId, (int) gold, "回收订单 #" + o.id));
                return "回收订单 #" + o.id + " 已入库，发放 " + gold + " 金币";
            }
            case "trace": {
                Order o = order(null, p.get("orderId"));
                trace(o, req(p, "text", "轨迹内容"));
                return "订单 #" + o.id + " 已添加轨迹";
            }
            case "version": {
                Version v = new Version();
                v.num = (int) num(p, "num");
                v.force = "1".equals(p.get("force")) ? 1 : 0;
                v.message = p.getOrDefault("message", "");
                String file = "rcovery-" + v.num + ".apk";
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                try (ZipOutputStream z = new ZipOutputStream(bo)) {
                    z.putNextEntry(new ZipEntry("README.txt"));
                    z.write(("dummy rcovery apk, version " + v.num + "\n").getBytes(UTF_8));
                    z.closeEntry();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                blobs.put("/apk/" + file, new Object[]{"application/vnd.android.package-archive", bo.toByteArray()});
                version = v;
                return "已发布版本 " + v.num + (v.force == 1 ? "（强制更新）" : "") + "，安装包 /apk/" + file;
            }
            case "help":
                return HELP;
            default:
                throw new Refuse(404, "未知命令 " + action + "，输入 help 查看");
        }
    }

    // ---- model helpers ----

    static Order newOrder(User u, int type, Map<String, String> p) {
        Order o = new Order();
        o.type = type;
        o.userId = u.id;
        o.name = req(p, "name", "联系人");
        o.phone = phone(p, "phone");
        o.site = siteMap(site(u, p.get("siteId")));
        return o;
    }

    static void place(Order o) {
        o.id = ++orderSeq;
        orders.add(o);
    }

    static void trace(Order o, String text) {
        o.trace.add(new String[]{TF.format(LocalDateTime.now()), text});
    }

    static int balance(User u) {
        int sum = 0;
        for (Gold g : golds) if (g.userId == u.id) sum += g.amount;
        return sum;
    }

    static User byPhone(String phone) {
        for (User x : users) if (x.phone.equals(phone)) return x;
        return null;
    }

    static String newToken(User u) {
        String t = String.format("%032x", new java.math.BigInteger(128, RND));
        tokens.put(t, u.id);
        return t;
    }

    static void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new Refuse(400, "验证码错误");
        codes.remove(phone);
    }

    static Site site(User u, String id) {
        for (Site s : sites) if (s.userId == u.id && String.valueOf(s.id).equals(id)) return s;
        throw new Refuse(400, "地址不存在");
    }

    /** The order with this id, of the given user (null: of anyone). */
    static Order order(User u, String id) {
        for (Order o : orders) if (String.valueOf(o.id).equals(id) && (u == null || o.userId == u.id)) return o;
        throw new Refuse(400, "订单不存在");
    }

    static Goods goodsOrNull(String id) {
        for (Goods g : goods) if (String.valueOf(g.id).equals(id)) return g;
        return null;
    }

    static Map<String, Object> userMap(User u) {
        int earn = 0, todayEarn = 0, send = 0, todaySend = 0;
        LocalDate today = LocalDate.now();
        for (Gold g : golds) {
            if (g.userId != u.id || g.amount <= 0) continue;
            earn += g.amount;
            if (g.time.toLocalDate().equals(today)) todayEarn += g.amount;
        }
        for (Order o : orders) {
            if (o.userId != u.id || o.receivedAt == null) continue;
            send++;
            if (o.receivedAt.toLocalDate().equals(today)) todaySend++;
        }
        return m("id", u.id, "name", u.name, "phone", u.phone, "img", abs(u.img), "integral", balance(u),
                "sumUpSend", send, "sumUpEarnings", earn, "todayEarnings", todayEarn, "todaySend", todaySend);
    }

    static Map<String, Object> siteMap(Site s) {
        return m("id", s.id, "site", s.site, "house_number", s.house);
    }

    static Map<String, Object> goodsMap(Goods g) {
        return m("id", g.id, "goods_name", g.name, "goods_price", g.price, "goods_img", abs(g.img));
    }

    static Map<String, Object> noticeMap(Notice n) {
        return m("id", n.id, "headine", n.title, "text", n.text, "time", TF.format(n.time));
    }

    static Map<String, Object> orderMap(Order o) {
        return m("id", o.id, "clothes", o.clothes, "weight", o.weight, "name", o.name, "phone", o.phone,
                "expressCompanyName", o.company, "express_delivery_no", o.no, "integral", o.integral,
                "order_time", TF.format(o.time), "order_status", o.status,
                "goodsDO", o.goods == null ? null : goodsMap(o.goods), "siteDO", o.site);
    }

    static <T> Map<String, Object> page(List<T> all, Map<String, String> p, Function<T, Object> f) {
        int size = Math.max(1, intOr(p.get("pageSize"), 10)), number = Math.max(1, intOr(p.get("pageNumber"), 1));
        List<Object> records = new ArrayList<>();
        long from = (long) (number - 1) * size;
        for (long i = from; i < Math.min(all.size(), from + size); i++) records.add(f.apply(all.get((int) i)));
        return m("records", records, "pages", (all.size() + size - 1) / size);
    }

    // ---- request helpers ----

    static String req(Map<String, String> p, String key, String label) {
        String v = p.get(key);
        if (v == null || v.isBlank()) throw new Refuse(400, label + "不能为空");
        return v.trim();
    }

    static String phone(Map<String, String> p, String key) {
        String v = req(p, key, "手机号");
        if (!v.matches("1\\d{10}")) throw new Refuse(400, "手机号格式不正确");
        return v;
    }

    static long num(Map<String, String> p, String key) {
        try {
            return Long.parseLong(p.get(key).trim());
        } catch (RuntimeException e) {
            throw new Refuse(400, "参数错误: " + key);
        }
    }

    static int intOr(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static String abs(String url) {
        return url != null && url.startsWith("/") ? BASE.get() + url.substring(1) : url;
    }

    static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
    }

    /** Returns {filename, bytes, content type or null} of the part named "file", or null. */
    static Object[] multipartFile(String ctype, byte[] body) {
        Matcher bm = ctype == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ctype);
        if (bm == null || !bm.find()) return null;
        byte[] delim = ("--" + bm.group(1)).getBytes(ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int headEnd = indexOf(body, crlf2, start);
            if (headEnd < 0) return null;
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) return null;
            String head = new String(body, start, headEnd - start, UTF_8);
            if (Pattern.compile("(?i)content-disposition:[^\r\n]*[; ]name=\"file\"").matcher(head).find()) {
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(head);
                return new Object[]{fn.find() ? fn.group(1) : "file", java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2),
                        ct.find() ? ct.group(1).trim() : null};
            }
            pos = next;
        }
        return null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- responses ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static void json(HttpExchange ex, int code, String msg, Object data) throws IOException {
        StringBuilder sb = new StringBuilder();
        write(sb, m("code", code, "msg", msg, "data", data));
        send(ex, 200, "application/json; charset=utf-8", sb.toString().getBytes(UTF_8));
    }

    static void write(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else if (v instanceof Map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                sb.append(sep);
                write(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (v instanceof Collection) {
            sb.append('[');
            String sep = "";
            for (Object o : (Collection<?>) v) {
                sb.append(sep);
                write(sb, o);
                sep = ",";
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c == '\n') sb.append("\\n");
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static void html(HttpExchange ex, int status, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;padding:12px;color:#333;line-height:1.6}</style></head><body>"
                + body + "</body></html>";
        send(ex, status, "text/html; charset=utf-8", page.getBytes(UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
