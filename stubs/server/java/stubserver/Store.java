/*
 * Stands in for the app's backend server: its state (users, records, reports, orders, messages,
 * feedback, files) and the rules of each api path. The catalogue comes from the data files in
 * /stubserver/; banner covers and the video file are generated at start.
 */
package stubserver;

import com.google.gson.*;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigDecimal;
import java.nio.file.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

final class Store {

    /** A refused call: the envelope's code and message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final String url;
    private final Path dir;
    private final JsonArray banners = json("banners.json").getAsJsonArray();
    private final JsonArray services = json("services.json").getAsJsonArray();
    private final JsonArray questions = json("questions.json").getAsJsonArray();
    private final String video = json("video.json").getAsJsonObject().get("file").getAsString();
    private final Random random = new Random();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> tokens = new HashMap<>();
    private final Map<Object, Map<String, Object>> reports = new HashMap<>();
    private final List<Map<String, Object>> records = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final List<Map<String, Object>> advices = new ArrayList<>();

    Store(String url, Path dir) throws IOException {
        this.url = url;
        this.dir = dir;
        for (JsonElement e : banners) {
            Color c = Color.decode(e.getAsJsonObject().get("color").getAsString());
            BufferedImage img = new BufferedImage(750, 300, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setPaint(new GradientPaint(0, 0, c, 750, 300, c.brighter()));
            g.fillRect(0, 0, 750, 300);
            ImageIO.write(img, "png", dir.resolve(e.getAsJsonObject().get("cover").getAsString()).toFile());
        }
        Files.copy(Store.class.getResourceAsStream("/stubserver/privacy.html"), dir.resolve("privacy.html"));
        // An MP4 file type box: a real, if empty, video file.
        Files.write(dir.resolve(video), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
    }

    /** Answers one api path; throws Fail for a refused call. */
    synchronized Object call(String path, String token, Map<String, String> p, Map<String, byte[]> files)
            throws IOException {
        if (path.equals("public/sendSmsCode")) {
            check(str(p, "mobile").matches("\\d{11}"), "手机号格式不正确");
            codes.put(str(p, "mobile"), String.format("%06d", random.nextInt(1000000)));
            System.out.println("[sms] " + str(p, "mobile") + ": 验证码 " + codes.get(str(p, "mobile")));
            return null;
        }
        if (path.equals("passport/login")) {
            return login(str(p, "mobile"), str(p, "code"));
        }
        Map<String, Object> u = tokens.get(String.valueOf(token));
        if (u == null) {
            throw new Fail(StubServer.NO_TOKEN, "请先登录");
        }
        Map<String, Object> r;
        switch (path) {
            case "user/logout":
                tokens.remove(token);
                return null;
            case "user/allDetail":
                return map("user", u, "left_num", u.get("left_num"));
            case "user/updateUser":
                updateUser(u, p);
                return null;
            case "banner/lists":
                List<Object> list = new ArrayList<>();
                for (JsonElement e : banners) {
                    list.add(map("title", e.getAsJsonObject().get("title"),
                            "cover", file(e.getAsJsonObject().get("cover").getAsString())));
                }
                return list;
            case "other/question":
                return page(list(questions), p);
            case "other/show":
                return map("file_url", file(video));
            case "other/advice":
                advice(u, p, files);
                return null;
            case "message/system":
                return map("lists", page(mine(messages, u), p));
            case "service/lists":
                return map("lists", page(list(services).stream().filter(s -> str(p, "is_publish").isEmpty()
                        || str(p, "is_publish").equals(s.get("is_publish").getAsString())).collect(Collectors.toList()), p));
            case "serviceOrder/create":
                return order(u, p);
            case "serviceOrder/lists":
                return map("lists", page(status(mine(orders, u), str(p, "status")), p));
            case "serviceOrder/cancel":
                r = own(orders, str(p, "id"), u, "订单");
                check(r.get("status").equals(1), "只有待付款的订单可以取消");
                r.put("status", 3);
                message(u, 1, "订单消息", "您的订单 " + r.get("order_sn") + " 已取消");
                return null;
            case "heartRecord/shortUploadFile":
                return upload(u, p, files);
            case "heartRecord/lists":
                return page(status(mine(records, u), str(p, "status")).stream()
                        .filter(x -> str(p, "day").isEmpty() || str(p, "day").equals(x.get("day")))
                        .collect(Collectors.toList()), p);
            case "heartRecord/dayLists":
                return mine(records, u).stream().map(x -> (String) x.get("day")).filter(d -> d.startsWith(str(p, "month")))
                        .distinct().sorted().map(d -> map("day", d)).collect(Collectors.toList());
            case "heartRecord/count":
                r = map("status0", String.valueOf(mine(records, u).size()));
                for (int s = 1; s <= 3; s++) {
                    r.put("status" + s, String.valueOf(status(mine(records, u), String.valueOf(s)).size()));
                }
                return r;
            case "heartRecord/detail":
                r = own(records, str(p, "id"), u, "记录");
                return map("record", r, "report", reports.get(r.get("id")));
            case "heartRecord/applyReport":
                check(own(records, str(p, "id"), u, "记录").get("status").equals(1), "该记录已申请解读");
                return map("left_total_num", u.get("left_num"));
            case "heartRecord/pushRecord":
                r = own(records, str(p, "record_id"), u, "记录");
                check(r.get("status").equals(1), "该记录已申请解读");
                int left = (Integer) u.get("left_num");
                check(left > 0, "服务次数不足，请先购买服务");
                u.put("left_num", left - 1);
                r.put("status", 2);
                return map("left_total_num", left - 1);
            default:
                throw new Fail(404, "未知接口 " + path);
        }
    }

    synchronized String lastSmsCode(String mobile) {
        return codes.get(mobile);
    }

    synchronized void grantUses(String mobile, int n) {
        user(mobile).put("left_num", (Integer) user(mobile).get("left_num") + n);
    }

    synchronized List<Map<String, Object>> records(String mobile) {
        return mine(records, user(mobile)).stream().map(LinkedHashMap::new).collect(Collectors.toList());
    }

    /** A doctor files the report of a record, analysed from its recording, with a PDF. */
    synchronized void fileReport(String recordId) {
        Map<String, Object> r = records.stream().filter(x -> x.get("id").equals(recordId)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no record " + recordId));
        String sn = "R" + LocalDate.now().format(DAY) + String.format("%04d", reports.size() + 1);
        try {
            byte[] recording = Files.readAllBytes(dir.resolve("record_" + recordId + ".dat"));
            String pdf = "report_" + recordId + ".pdf";
            reports.put(recordId, Report.make(r, recording, sn, dir.resolve(pdf), file(pdf)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        r.put("status", 3);
        r.put("is_report", 1);
        r.put("ave_heart_rate", String.valueOf(((Map<?, ?>) reports.get(recordId).get("heart_rate")).get("ave_heart_rate")));
        message(users.values().stream().filter(u -> u.get("id").equals(r.get("user_id"))).findFirst().get(),
                3, "报告消息", "您 " + r.get("start_time") + " 的心电记录已出具报告，编号 " + sn);
    }

    private Map<String, Object> login(String mobile, String code) {
        check(!code.isEmpty() && code.equals(codes.get(mobile)), "验证码错误");
        codes.remove(mobile);
        Map<String, Object> u = users.get(mobile);
        if (u == null) {
            u = map("id", users.size() + 1);
            for (String k : ("account pwd nickname avatar realname medical_history address city_code urgent_user"
                    + " urgent_user_tel province_code district_code birthday").split(" ")) {
                u.put(k, "");
            }
            u.putAll(map("account", mobile, "nickname", mobile.substring(0, 3) + "****" + mobile.substring(7),
                    "add_time", now(), "last_login_time", "", "gender", 0, "status", 1, "login_num", 0, "hight", 0,
                    "weight", 0, "is_img", 0, "left_num", 0, "city", new ArrayList<>()));
            users.put(mobile, u);
        }
        u.put("login_num", (Integer) u.get("login_num") + 1);
        u.put("last_login_time", now());
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return map("token", token, "user_id", String.valueOf(u.get("id")));
    }

    /** Changes the profile fields that are sent; nothing changes when one of them is refused. */
    private void updateUser(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> change = new HashMap<>();
        for (String k : new String[]{"nickname", "realname", "urgent_user", "urgent_user_tel"}) {
            if (p.containsKey(k)) {
                change.put(k, str(p, k));
            }
        }
        for (String k : new String[]{"gender", "hight", "weight"}) {
            if (p.containsKey(k)) {
                change.put(k, (int) num(p, k, 0));
            }
        }
        check(!change.containsKey("gender") || change.get("gender").equals(1) || change.get("gender").equals(2), "性别不正确");
        if (p.containsKey("birthday")) {
            try {
                String[] d = str(p, "birthday").split("-");
                change.put("birthday", LocalDate.of(Integer.parseInt(d[0]), Integer.parseInt(d[1]),
                        Integer.parseInt(d[2])).toString());
            } catch (RuntimeException e) {
                throw fail("出生日期格式不正确");
            }
        }
        u.putAll(change);
    }

    /** Keeps a feedback: type, content and the pictures imgfile1..5 (extensions imgext1..5). */
    private void advice(Map<String, Object> u, Map<String, String> p, Map<String, byte[]> files) throws IOException {
        check(!str(p, "content").isEmpty(), "请填写反馈内容");
        List<String> pictures = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            if (files.containsKey("imgfile" + i)) {
                String ext = str(p, "imgext" + i).replaceAll("[^A-Za-z0-9]", "");
                String name = "advice_" + (advices.size() + 1) + "_" + i + "." + (ext.isEmpty() ? "jpg" : ext);
                Files.write(dir.resolve(name), files.get("imgfile" + i));
                pictures.add(file(name));
            }
        }
        advices.add(map("id", advices.size() + 1, "user_id", u.get("id"), "type", str(p, "type"),
                "content", str(p, "content"), "pictures", pictures, "add_time", now()));
    }

    /** Makes an unpaid order (status 1) of a published service, priced from the catalogue. */
    private Map<String, Object> order(Map<String, Object> u, Map<String, String> p) {
        JsonObject s = list(services).stream().filter(e -> e.get("id").getAsString().equals(str(p, "service_id"))
                && e.get("is_publish").getAsInt() == 1).findFirst().orElseThrow(() -> fail("服务不存在"));
        int n = (int) num(p, "total_num", 1);
        check(n > 0, "参数 total_num 不正确");
        String sn = "SO" + LocalDate.now().format(DAY) + String.format("%06d", orders.size() + 1);
        Map<String, Object> o = map("id", orders.size() + 1, "user_id", u.get("id"), "order_sn", sn, "status", 1,
                "service_id", s.get("id"), "service_name", s.get("title"), "title", s.get("title"),
                "price", s.get("price"), "old_price", s.get("old_price"), "single_price", s.get("price"), "total_num", n,
                "total_price", s.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(n)).setScale(2).toPlainString(),
                "service_num", s.get("service_num"), "validity_day", s.get("validity_day"),
                "message", str(p, "message"), "add_time", now());
        orders.add(o);
        message(u, 1, "订单消息", "您的订单 " + sn + "（" + s.get("title").getAsString() + "）已创建，待付款");
        return o;
    }

    /** Stores an uploaded recording and makes its record (status 1) for the uploading user. */
    private Map<String, Object> upload(Map<String, Object> u, Map<String, String> p, Map<String, byte[]> files)
            throws IOException {
        check(files.containsKey("record_file") && files.get("record_file").length > 0, "缺少记录文件");
        check(String.valueOf(u.get("id")).equals(p.get("user_id")), "用户不一致");
        String id = String.valueOf(records.size() + 1);
        long length = num(p, "time_long", 0);
        long end = num(p, "end_unix", Instant.now().getEpochSecond());
        long start = num(p, "start_unix", end - length);
        Files.write(dir.resolve("record_" + id + ".dat"), files.get("record_file"));
        String birthday = (String) u.get("birthday");
        Map<String, Object> r = map("id", id, "user_id", u.get("id"), "serial", str(p, "serial"),
                "day", at(start).format(DAY), "is_long", 0, "device_sn", str(p, "device_sn"),
                "device_name", str(p, "device_name"), "is_file", 1, "version", str(p, "version"),
                "long_time", String.valueOf(length), "status", 1, "add_time", at(end).format(TIME),
                "start_time", at(start).format(TIME), "is_report", 0, "realname", u.get("realname"),
                "age", birthday.isEmpty() ? "" : String.valueOf(Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears()),
                "gender", u.get("gender"), "start_unix", start, "end_unix", end, "file_site", "files/record_" + id + ".dat",
                "file_site_url", file("record_" + id + ".dat"), "ave_heart_rate", "");
        records.add(r);
        message(u, 2, "记录消息", "您 " + r.get("start_time") + " 采集的心电数据已上传");
        return r;
    }

    private void message(Map<String, Object> u, int type, String typeTxt, String content) {
        messages.add(map("id", String.valueOf(messages.size() + 1), "user_id", u.get("id"), "type", type,
                "is_read", 0, "add_time", now(), "read_time", "", "type_txt", typeTxt, "content", content));
    }

    private Map<String, Object> user(String mobile) {
        return Optional.ofNullable(users.get(mobile)).orElseThrow(() -> new IllegalArgumentException("no user " + mobile));
    }

    /** The user's rows, newest first (records by start time). */
    private static List<Map<String, Object>> mine(List<Map<String, Object>> all, Map<String, Object> u) {
        List<Map<String, Object>> list = all.stream().filter(r -> r.get("user_id").equals(u.get("id")))
                .collect(Collectors.toList());
        Collections.reverse(list);
        list.sort(Comparator.comparing(r -> -(Long) r.getOrDefault("start_unix", 0L)));
        return list;
    }

    private static Map<String, Object> own(List<Map<String, Object>> all, String id, Map<String, Object> u, String what) {
        return mine(all, u).stream().filter(r -> String.valueOf(r.get("id")).equals(id)).findFirst()
                .orElseThrow(() -> fail(what + "不存在"));
    }

    private static List<Map<String, Object>> status(List<Map<String, Object>> list, String status) {
        return list.stream().filter(r -> status.isEmpty() || status.equals(String.valueOf(r.get("status"))))
                .collect(Collectors.toList());
    }

    /** Page p.page (from 1) of 10 rows. */
    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int from = (int) Math.min(all.size(), (Math.max(1, num(p, "page", 1)) - 1) * 10);
        return new ArrayList<>(all.subList(from, Math.min(from + 10, all.size())));
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String str(Map<String, String> p, String key) {
        return p.getOrDefault(key, "").trim();
    }

    /** A number param (decimals rounded), or otherwise when it is missing or empty. */
    private static long num(Map<String, String> p, String key, long otherwise) {
        try {
            return str(p, key).isEmpty() ? otherwise : Math.round(Double.parseDouble(str(p, key)));
        } catch (NumberFormatException e) {
            throw fail("参数 " + key + " 格式不正确");
        }
    }

    private static void check(boolean ok, String msg) {
        if (!ok) {
            throw fail(msg);
        }
    }

    private static Fail fail(String msg) {
        return new Fail(StubServer.FAIL, msg);
    }

    static LocalDateTime at(long unix) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(unix), ZoneId.systemDefault());
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private String file(String name) {
        return url + "files/" + name;
    }

    private static JsonElement json(String name) {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/stubserver/" + name), UTF_8)) {
            return JsonParser.parseReader(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
