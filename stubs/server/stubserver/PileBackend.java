// Stand-in replacement of the app's backend (the /pile/ API) and of Qiniu's upload service, for local
// runs and tests: in-memory state, seeded with operators, sites, spaces, cars and orders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.CRC32;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Keeps in memory the state behind the app's API and the upload service. call() turns the method
 * and the first two path segments into a route such as "POST space/carIn", and every route except
 * login needs a token that login() handed out. Leases tie a car to one or more spaces, and fee()
 * prices them from the site's free minutes and hourly rate. upload() accepts only tokens signed by
 * common/qiniu of the same instance, and stores files in the map that PileServer serves. The
 * public entry points synchronize on the instance, and seed() places every time relative to
 * construction.
 */
class PileBackend {
    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String VERSION_NAME = "1.0.1", VERSION_NUM = "2";

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static class Op {
        String loginName, password, userName, token; int lastSignType = 1;
        List<Site> sites = new ArrayList<>(); Site site; JsonObject loginInfo;
    }
    static class Site { int id, freeMinutes; String name; double price; List<Space> spaces = new ArrayList<>(); }
    static class Space { int id, status = 1, magnet = 1; String no; Site site; long detected; Lease lease; }
    static class Lease {
        int id, carType = 1, freeType; Site site; List<Space> spaces = new ArrayList<>();
        String carNo, color = "", img, imgProof, imgProofs; long take; Long back; double paid;
    }

    final String host;
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Op> ops = new LinkedHashMap<>();
    final Map<String, Op> tokens = new HashMap<>();
    final Map<Integer, Site> sites = new HashMap<>();
    final Map<Integer, Space> spaces = new HashMap<>();
    final Map<String, Integer> cars = new HashMap<>();
    final List<Lease> leases = new ArrayList<>();
    private final byte[] secret = new byte[32];
    private int nextLease = 1001;

    PileBackend(String host) {
        this.host = host;
        new SecureRandom().nextBytes(secret);
        seed();
        byte[] apk = new byte[256 * 1024];
        new Random(7).nextBytes(apk);
        files.put("files/inspect-" + VERSION_NAME + ".apk", apk);
    }

    synchronized JsonElement call(String method, String path, Map<String, String> q, JsonObject b, String token) {
        String[] p = path.split("/");
        String route = method + " " + p[0] + "/" + (p.length > 1 ? p[1] : "");
        if (route.equals("POST operator/login")) return login(b);
        Op op = token == null ? null : tokens.get(token);
        if (op == null) throw new Fail(501, token == null ? "请先登录" : "登录已失效，请重新登录");
        long now = System.currentTimeMillis();
        switch (route) {
            case "POST operator/loginInfo": op.loginInfo = b; return null;
            case "POST operator/switchSite": {
                op.site = mySite(op, q.get("siteId"));
                return o("lastSignType", op.lastSignType);
            }
            case "POST operator/ack":
                return o("allSpaceCount", "" + op.site.spaces.size(),
                        "remainSpaceCount", "" + op.site.spaces.stream().filter(s -> s.status == 1).count());
            case "POST operator/logout":
                op.lastSignType = num(b, "signType", op.lastSignType);
                tokens.remove(op.token);
                op.token = null;
                return null;
            case "POST operator/modifyPassword": {
                if (!op.password.equals(str(b, "oldPassword"))) throw new Fail(500, "旧密码错误");
                String pw = str(b, "newPassword");
                if (pw == null || pw.isEmpty() || !pw.equals(str(b, "rePassword"))) throw new Fail(500, "两次输入的新密码不一致");
                op.password = pw;
                return null;
            }
            case "POST operator/modifyCarNo": {
                Lease l = parked(str(b, "leaseId"));
                l.carNo = str(b, "carNoNew");
                l.color = str(b, "colorNew");
                l.freeType = chargeType(l.site, l.carNo, l.color);
                return null;
            }
            case "POST space/list": {
                Site site = mySite(op, str(b, "siteId"));
                String no = str(b, "spaceNo");
                List<Space> list = new ArrayList<>();
                for (Space s : site.spaces) if (no == null || no.isEmpty() || no.equals(s.no)) list.add(s);
                if (num(b, "sort", 1) != 1) list.sort(Comparator.comparingInt(s -> s.status == 3 ? 0 : 1));
                int size = num(b, "pageSize", 10), from = (Math.max(num(b, "pageNumber", 1), 1) - 1) * size;
                JsonArray arr = new JsonArray();
                for (int i = from; i < Math.min(from + size, list.size()); i++) arr.add(space(list.get(i), false));
                return o("list", arr);
            }
            case "GET space/detail": return space(space(p[2]), true);
            case "GET space/getSpaceInTime": {
                Space s = space(q.get("spaceId"));
                boolean magnet = s.status == 3 && s.lease == null && s.magnet != -1;
                String in = q.get("inTime");
                return o("inTime", magnet ? fmt(s.detected) : in == null || in.isEmpty() ? fmt(now) : in, "isMagnet", magnet ? "1" : "0");
            }
            case "GET space/getNeighborSpace": {
                Space s = space(q.get("spaceId"));
                List<Space> all = s.site.spaces;
                int i = all.indexOf(s);
                JsonArray arr = new JsonArray();
                for (int j = Math.max(0, i - 2); j <= Math.min(all.size() - 1, i + 2); j++) {
                    Space n = all.get(j);
                    if (n != s && n.status == 1 && n.magnet != -1) arr.add(space(n, false));
                }
                return arr;
            }
            case "GET space/getPriceInfo":
                return o("siteName", op.site.name, "freeMinutes", op.site.freeMinutes, "pricePerHour", op.site.price);
            case "GET space/getCarChargeInfo":
                return new JsonPrimitive(chargeType(site(p[2]), p[3], p.length > 4 ? p[4] : ""));
            case "GET space/judgeCarPresent": {
                Lease l = parkedCar(q.get("carNo"), q.get("carNoColor"));
                if (l == null) return o("isPresent", 0);
                return o("isPresent", l.site == op.site ? 1 : 2, "siteId", l.site.id, "siteName", l.site.name,
                        "spaceNo", l.spaces.get(0).no);
            }
            case "GET space/getSystemTime": return new JsonPrimitive(fmt(now));
            case "POST space/carIn": return carIn(op, b, now);
            case "POST space/findOrderBySpaceNo": {
                Site site = mySite(op, str(b, "siteId"));
                String no = str(b, "spaceNo");
                JsonArray arr = new JsonArray();
                leases.stream().filter(l -> l.site == site && l.spaces.stream().anyMatch(s -> s.no.equals(no)))
                        .sorted(Comparator.comparingLong(l -> -l.take)).forEach(l -> arr.add(order(l, false)));
                return o("list", arr);
            }
            case "POST space/updateImgProof": {
                Lease l = parked(str(b, "leaseId"));
                l.imgProof = str(b, "imgProof");
                l.imgProofs = str(b, "imgProofs");
                return null;
            }
            case "GET pay/getOrderFeeById": return order(lease(q.get("id")), true);
            case "GET pay/getAllUnPaidOrdersByCarNo": {
                String carNo = q.get("carNo"), color = q.get("carNoColor");
                JsonArray arr = new JsonArray();
                leases.stream().filter(l -> l.back != null && l.carNo.equals(carNo)
                        && (color == null || color.isEmpty() || color.equals(l.color)) && fee(l, l.back) > l.paid).sorted(Comparator.comparingLong(l -> -l.take)).forEach(l -> arr.add(order(l, false)));
                return arr;
            }
            case "GET common/qiniu": {
                // The access key is a fixed string and the signing secret is drawn anew for each
                // instance, so a token issued before PileServer.reset() fails upload with 401,
                // whereas a Qiniu token stays valid until its deadline.
                String policy = b64(o("scope", "inspect-img", "deadline", now / 1000 + 3600).toString().getBytes(StandardCharsets.UTF_8));
                return new JsonPrimitive("stubAccessKey:" + sign(policy) + ":" + policy);
            }
            case "GET common/pdaVersion":
                return o("isUpdate", 1, "isForceUpdate", 0, "num", VERSION_NUM, "name", VERSION_NAME,
                        "url", host + "files/inspect-" + VERSION_NAME + ".apk");
        }
        throw new Fail(404, "接口不存在");
    }

    private JsonElement login(JsonObject b) {
        Op op = ops.get(str(b, "loginName"));
        if (op == null || !op.password.equals(str(b, "password"))) throw new Fail(500, "用户名或密码错误");
        tokens.remove(op.token);
        op.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(op.token, op);
        if (op.site == null) op.site = op.sites.get(0);
        JsonArray arr = new JsonArray();
        for (Site s : op.sites) arr.add(o("siteId", s.id, "siteName", s.name));
        return o("token", op.token, "loginName", op.loginName, "userName", op.userName, "lastSignType", op.lastSignType,
                "siteId", op.site.id, "siteName", op.site.name, "arrangeResults", arr);
    }

    private JsonElement carIn(Op op, JsonObject b, long now) {
        Space main = space(str(b, "spaceId"));
        mySite(op, "" + main.site.id);
        List<Space> taken = new ArrayList<>();
        taken.add(main);
        String extra = str(b, "spaces");
        if (num(b, "multiSpace", 0) == 1 && extra != null)
            for (String no : extra.split(",")) {
                Space s = main.site.spaces.stream().filter(x -> x.no.equals(no.trim())).findFirst().orElse(null);
                if (s != null && !taken.contains(s)) taken.add(s);
            }
        for (Space s : taken) if (s.lease != null) throw new Fail(500, "车位" + s.no + "已有车辆");
        String carNo = str(b, "carNo"), color = str(b, "carNoColor");
        boolean unlicensed = num(b, "unlicensed", 0) == 1;
        StringBuilder relate = new StringBuilder();
        Lease old = unlicensed ? null : parkedCar(carNo, color);
        if (old != null) {
            old.back = now;
            for (Space s : old.spaces) { s.lease = null; s.status = 1; relate.append(',').append(s.no); }
        }
        Lease l = new Lease();
        l.id = nextLease++;
        l.site = main.site;
        l.carNo = carNo;
        l.color = color == null ? "" : color;
        l.carType = num(b, "carType", 1);
        l.freeType = unlicensed ? 4 : chargeType(l.site, carNo, l.color);
        l.img = str(b, "img");
        l.imgProof = str(b, "imgProof");
        l.imgProofs = str(b, "imgProofs");
        l.take = parse(str(b, "takeTime"), now);
        occupy(l, taken);
        JsonObject order = order(l, false);
        order.addProperty("relateSpaceNo", order.get("relateSpaceNo").getAsString() + relate);
        return order;
    }

    private void occupy(Lease l, List<Space> taken) {
        for (Space s : taken) { s.lease = l; s.status = 3; s.detected = 0; l.spaces.add(s); }
        leases.add(l);
    }

    double fee(Lease l, long end) {
        long min = (end - l.take) / 60000;
        if (l.freeType == 1 || l.freeType == 2 || min <= l.site.freeMinutes) return 0;
        return Math.ceil(min / 60.0) * l.site.price * l.spaces.size();
    }

    JsonObject space(Space s, boolean detail) {
        long now = System.currentTimeMillis();
        Lease l = s.lease;
        long start = l != null ? l.take : s.detected;
        JsonObject o = o("spaceId", s.id, "spaceNo", s.no, "siteId", s.site.id, "siteName", s.site.name, "status", s.status,
                "magnetStatus", s.magnet, "timeStatus", s.status != 3 ? 0 : now - start <= s.site.freeMinutes * 60000L ? 1 : 2,
                "serverDate", fmt(now), "leaseId", l == null ? "" : "" + l.id);
        if (s.status == 3) o.addProperty("takeTime", fmt(start));
        if (l != null) {
            JsonObject ord = order(l, false);
            for (String k : new String[]{"leaseNo", "carNo", "carNoColor", "carType", "carFreeType", "img", "imgProof", "fee", "duration"})
                if (ord.has(k)) o.add(k, ord.get(k));
            if (detail && l.imgProofs != null) o.addProperty("imgProofs", l.imgProofs);
        }
        return o;
    }

    JsonObject order(Lease l, boolean untilNow) {
        long end = l.back != null ? l.back : System.currentTimeMillis();
        double fee = fee(l, end);
        StringBuilder relate = new StringBuilder();
        for (Space s : l.spaces) relate.append(relate.length() > 0 ? "," : "").append(s.no);
        Space main = l.spaces.get(0);
        return o("leaseId", l.id, "leaseNo", "P" + l.id, "siteId", l.site.id, "siteName", l.site.name, "spaceId", main.id,
                "spaceNo", main.no, "relateSpaceNo", relate.toString(), "carNo", l.carNo, "carNoColor", l.color,
                "carType", l.carType, "carFreeType", l.freeType, "img", l.img, "imgProof", l.imgProof, "imgProofs", l.imgProofs,
                "takeTime", fmt(l.take), "backTime", l.back != null || untilNow ? fmt(end) : null, "duration", (end - l.take) / 1000,
                "oringinalFee", fee, "fee", fee, "payAmount", Math.max(0, fee - l.paid),
                "status", l.back == null ? 0 : l.paid >= fee ? 2 : 1);
    }

    private int chargeType(Site site, String carNo, String color) {
        return cars.getOrDefault(site.id + "|" + carNo + "|" + color, 0);
    }

    private Lease parkedCar(String carNo, String color) {
        if (carNo == null || carNo.equals("无牌车")) return null;
        for (Lease l : leases) if (l.back == null && carNo.equals(l.carNo) && l.color.equals(color == null ? "" : color)) return l;
        return null;
    }

    private Site mySite(Op op, String id) {
        Site s = id == null || id.isEmpty() ? op.site : sites.get(Integer.valueOf(id));
        if (!op.sites.contains(s)) throw new Fail(500, "无该站点权限");
        return s;
    }

    private Site site(String id) {
        Site s = sites.get(Integer.valueOf(id));
        if (s == null) throw new Fail(500, "站点不存在");
        return s;
    }

    private Space space(String id) {
        Space s = id == null ? null : spaces.get(Integer.valueOf(id));
        if (s == null) throw new Fail(500, "车位不存在");
        return s;
    }

    private Lease lease(String id) {
        for (Lease l : leases) if (("" + l.id).equals(id)) return l;
        throw new Fail(500, "订单不存在");
    }

    private Lease parked(String id) {
        Lease l = lease(id);
        if (l.back != null) throw new Fail(500, "车辆已驶离");
        return l;
    }

    // Qiniu upload replacement: POST / with multipart fields file, crc32, key, token.
    synchronized JsonObject upload(Map<String, byte[]> parts) {
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        try {
            String[] t = token.split(":");
            // Only the signature and the deadline are checked; the access key and the scope are
            // never looked at, unlike Qiniu, which resolves them to an account and a bucket.
            if (t.length != 3 || !t[1].equals(sign(t[2]))) throw new IllegalArgumentException();
            String json = new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8);
            JsonObject policy = JsonParser.parseString(json).getAsJsonObject();
            if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) throw new IllegalArgumentException();
        } catch (RuntimeException e) {
            throw new Fail(401, "bad token");
        }
        byte[] data = parts.get("file");
        if (data == null || data.length == 0) throw new Fail(400, "file is empty");
        CRC32 crc = new CRC32();
        crc.update(data);
        if (parts.containsKey("crc32") && !new String(parts.get("crc32"), StandardCharsets.UTF_8).trim().equals("" + crc.getValue()))
            throw new Fail(406, "crc32 not match");
        String hash = etag(data);
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        // A key that is already present is overwritten, unlike Qiniu, which with a bucket-only
        // scope rejects an existing key holding different content.
        files.put("img/" + key, data);
        return o("key", key, "hash", hash);
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String etag(byte[] data) {
        try {
            // Always one SHA-1 over the whole file behind 0x16, which matches Qiniu's etag only up
            // to 4 MiB; Qiniu hashes larger files per 4 MiB block behind 0x96.
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(data), tag = new byte[21];
            tag[0] = 0x16;
            System.arraycopy(sha, 0, tag, 1, 20);
            return b64(tag);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) { return Base64.getUrlEncoder().encodeToString(b); }

    static String fmt(long ms) { return FMT.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault())); }

    private static long parse(String s, long def) {
        try {
            return LocalDateTime.parse(s, FMT).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return def;
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String k, int def) {
        String s = str(o, k);
        return s == null || s.isEmpty() ? def : Integer.parseInt(s);
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    // ---- seed: times relative to now ----
    private void seed() {
        Site a = site(101, "文三路", 15, 2.0, "A", 14), b = site(102, "教工路", 15, 3.0, "B", 12), c = site(103, "学院路", 30, 2.5, "C", 12);
        op("zhangsan", "123456", "张三", a, b);
        op("lisi", "654321", "李四", c);
        cars.put("101|浙A66666|蓝", 1); cars.put("101|浙A77777|黄", 2);
        cars.put("102|浙A88888|蓝", 1); cars.put("102|浙A99999|白", 2);
        cars.put("103|浙A66666|蓝", 1); cars.put("103|浙AF55555|绿", 2);
        past(a, "A01", "浙A12345", "蓝", 26 * 60, 95, false); past(a, "A01", "浙A3B456", "蓝", 50 * 60, 30, true);
        past(a, "A02", "浙A12345", "蓝", 74 * 60, 200, true); past(a, "A02", "浙AD12345", "绿", 30 * 60, 10, true);
        past(a, "A08", "浙AD12345", "绿", 5 * 60, 130, false); past(b, "B01", "浙A12345", "蓝", 8 * 60, 61, false);
        past(b, "B04", "浙A1K234", "蓝", 28 * 60, 45, true); past(c, "C02", "浙A2M345", "蓝", 20 * 60, 120, false);
        park(a, "A02", "浙A3B456", "蓝", 125, 2); detect(a, "A03", 5); detect(a, "A04", 40);
        park(a, "A05", "浙A66666", "蓝", 300, 1); park(a, "A06", "浙A77777", "黄", 600, 3); spaces.get(10107).magnet = -1;
        park(a, "A09", "浙AD12345", "绿", 20, 1); park(a, "A10", "无牌车", "", 50, 1); park(a, "A12,A13", "浙A5C789", "黄", 90, 2);
        park(b, "B02", "浙A1K234", "蓝", 185, 2); detect(b, "B03", 8); detect(b, "B05", 70); park(b, "B06", "浙A88888", "蓝", 240, 1);
        park(b, "B08", "浙A99999", "白", 400, 1); spaces.get(10209).magnet = -1; park(b, "B11", "浙A0J777", "黑", 35, 1);
        park(c, "C01", "浙A2M345", "蓝", 15, 1); detect(c, "C03", 10); detect(c, "C04", 45); park(c, "C06", "浙A66666", "蓝", 200, 1);
        park(c, "C08", "浙AF55555", "绿", 100, 2); spaces.get(10310).magnet = -1;
    }

    private Site site(int id, String name, int freeMinutes, double price, String prefix, int count) {
        Site s = new Site();
        s.id = id; s.name = name; s.freeMinutes = freeMinutes; s.price = price;
        for (int i = 1; i <= count; i++) {
            Space sp = new Space();
            sp.id = id * 100 + i; sp.no = prefix + (i < 10 ? "0" : "") + i; sp.site = s;
            s.spaces.add(sp);
            spaces.put(sp.id, sp);
        }
        sites.put(id, s);
        return s;
    }

    private void op(String loginName, String password, String userName, Site... sites) {
        Op op = new Op();
        op.loginName = loginName; op.password = password; op.userName = userName;
        op.sites.addAll(List.of(sites));
        ops.put(loginName, op);
    }

    private Space byNo(Site site, String no) {
        return site.spaces.stream().filter(s -> s.no.equals(no)).findFirst().get();
    }

    private void detect(Site site, String no, int minutesAgo) {
        Space s = byNo(site, no);
        s.status = 3;
        s.detected = System.currentTimeMillis() - minutesAgo * 60000L;
    }

    private Lease lease(Site site, String carNo, String color, int minutesAgo, int photos) {
        Lease l = new Lease();
        l.id = nextLease++; l.site = site; l.carNo = carNo; l.color = color;
        l.freeType = carNo.equals("无牌车") ? 4 : chargeType(site, carNo, color);
        l.take = System.currentTimeMillis() - minutesAgo * 60000L;
        for (int i = 0; i < photos; i++) {
            String url = host + "img/seed-" + l.id + "-" + i + ".png";
            files.put("img/seed-" + l.id + "-" + i + ".png", photo(l.id * 10 + i, color));
            l.imgProofs = l.imgProofs == null ? url : l.imgProofs + ";" + url;
            if (i == 0) l.imgProof = url;
        }
        return l;
    }

    private void park(Site site, String nos, String carNo, String color, int minutesAgo, int photos) {
        Lease l = lease(site, carNo, color, minutesAgo, photos);
        List<Space> taken = new ArrayList<>();
        for (String no : nos.split(",")) taken.add(byNo(site, no));
        if (taken.size() > 1) l.carType = 2;
        occupy(l, taken);
    }

    private void past(Site site, String no, String carNo, String color, int minutesAgo, int minutes, boolean paid) {
        Lease l = lease(site, carNo, color, minutesAgo, 1);
        l.spaces.add(byNo(site, no));
        l.back = l.take + minutes * 60000L;
        if (paid) l.paid = fee(l, l.back);
        leases.add(l);
    }

    private static byte[] photo(int seed, String plateColor) {
        Random r = new Random(seed);
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(90 + r.nextInt(60), 90 + r.nextInt(60), 90 + r.nextInt(60)));
        g.fillRect(0, 0, 320, 240);
        g.setColor(new Color(r.nextInt(256), r.nextInt(256), r.nextInt(256)));
        g.fillRoundRect(40, 80, 240, 100, 30, 30);
        g.setColor(Color.BLACK);
        g.fillOval(70, 160, 44, 44);
        g.fillOval(206, 160, 44, 44);
        int i = "蓝黄绿白黑".indexOf(plateColor);
        g.setColor(new Color[]{Color.BLUE, Color.YELLOW, Color.GREEN, Color.WHITE, Color.DARK_GRAY, Color.LIGHT_GRAY}[i < 0 ? 5 : i]);
        g.fillRect(130, 140, 60, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
