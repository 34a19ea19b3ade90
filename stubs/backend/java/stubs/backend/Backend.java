/*
 * Stand-in for the app's backend (the real server can't be had): the endpoints behind
 * index.php?r=module/action and the pages the app opens (cashier, exam), working over the shipped
 * data file (Data) and the state it keeps in memory (users, tokens, orders, enrolments, exchange
 * codes, study progress, question-bank submissions, exam results). BackendServer serves it.
 */
package stubs.backend;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;

class Backend {

    /** A business error: answered as {err, msg} with no data. */
    static class ApiError extends RuntimeException {
        final int err;

        ApiError(int err, String msg) {
            super(msg);
            this.err = err;
        }
    }

    /** One request: its parameters (form body over query over headers), uploaded files and the server's base URL. */
    static class Req {
        final Map<String, String> params;
        final Map<String, byte[]> files;
        final String base;

        Req(Map<String, String> params, Map<String, byte[]> files, String base) {
            this.params = params;
            this.files = files;
            this.base = base;
        }

        String str(String... names) {
            for (String name : names) {
                String v = params.get(name);
                if (v != null && !v.trim().isEmpty() && !"null".equals(v)) return v.trim();
            }
            return "";
        }

        /** The session token, sent as the X-Api-Key header or a token parameter. */
        String token() {
            return str("X-Api-Key", "token");
        }

        long num(String name, long def) {
            String v = str(name);
            if (v.isEmpty()) return def;
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(1, "参数错误: " + name);
            }
        }

        int num(String name) {
            return (int) num(name, 0);
        }
    }

    static class User {
        int id;
        String mobile;
        int appId;
        String nickname = "";
        String head = "";
        String created;
        String updated;
    }

    static class Order {
        int id;
        String no;
        int userId;
        int productId;
        String state;
        long created;
        long paid;
    }

    static class Enrolment {
        int id;
        int userId;
        int productId;
        int via;
    }

    static class Code {
        String code;
        int productId;
        long validUntil;
        int usedBy;
        long usedAt;
    }

    static class Submission {
        int id;
        int userId;
        int sectionId;
        int type;
        Map<Integer, String> answers = new LinkedHashMap<>();
        Map<Integer, Boolean> correct = new LinkedHashMap<>();
    }

    static class ExamResult {
        int userId;
        int examId;
        Map<Integer, String> answers = new LinkedHashMap<>();
        int score;
        int right;
        long started;
        long finished;
    }

    static final int PAGE_SIZE = 10;
    static final int PAY_SECONDS = 30 * 60;

    final Data data;
    final long startSec = System.currentTimeMillis() / 1000;
    final List<String> log = new ArrayList<>();
    final Gson gson = new Gson();
    final Random random = new Random();

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Enrolment> enrolments = new ArrayList<>();
    final Map<String, Code> codes = new LinkedHashMap<>();
    final Map<String, Long> progress = new LinkedHashMap<>();
    final List<Submission> submissions = new ArrayList<>();
    final List<ExamResult> examResults = new ArrayList<>();
    int seq = 0;

    Backend(Data data) {
        this.data = data;
    }

    void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    // ------------------------------------------------------------------ dispatch

    Object call(String route, Req r) {
        switch (route) {
            case "user/send-code": return sendCode(r);
            case "user/login": return login(r);
            case "user/logout": return logout(r);
            case "user/update": return userUpdate(r);
            case "upload/image": return uploadImage(r);
            case "project/second": return projects(r);
            case "app/version": return checkUpdate(r);
            case "page/info": return pageInfo(r);
            case "product/info": return productInfo(r);
            case "study/list": return studyList(r);
            case "course/play-log": return playLog(r);
            case "live/enter": return liveEnter(r);
            case "live/log": return liveLog(r);
            case "order/submit": return orderSubmit(r);
            case "order/repay": return orderRepay(r);
            case "order/list": return orderList(r);
            case "order/info": return orderInfo(r);
            case "exchange/history": return exchangeHistory(r);
            case "exchange/exchange": return exchange(r);
            case "tiku/subject/subjects": return subjects(r);
            case "tiku/paper/list": return paperList(r);
            case "tiku/paper/enter": return paperEnter(r);
            case "tiku/paper/answer": return paperAnswer(r);
            case "tiku/exam/list": return examList(r);
            case "tiku/exam/info": return examInfo(r);
            default: throw new ApiError(404, "接口不存在: " + route);
        }
    }

    // ------------------------------------------------------------------ users

    /** The user of the token the app sends with its common parameters (X-Api-Key, userId); 40001 when missing or unknown. */
    User user(Req r) {
        String token = r.token();
        if (token.isEmpty()) throw new ApiError(40001, "请先登录");
        Integer id = tokens.get(token);
        if (id == null) throw new ApiError(40001, "登录已失效，请重新登录");
        String userId = r.str("userId", "user_id");
        if (!userId.isEmpty() && !userId.equals(String.valueOf(id))) throw new ApiError(40001, "登录已失效，请重新登录");
        return users.get(id);
    }

    /** The caller when a token is sent, else null. */
    User optionalUser(Req r) {
        return r.token().isEmpty() ? null : user(r);
    }

    static String mobile(Req r) {
        String mobile = r.str("mobile").replaceAll("\\D", "");
        if (!mobile.matches("1\\d{10}")) throw new ApiError(1, "请输入正确的手机号");
        return mobile;
    }

    Object sendCode(Req r) {
        String mobile = mobile(r);
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile, code);
        // The code is never texted to the phone as a real send-code endpoint would do. It only
        // goes into the backend log and standard output, and stays in smsCodes until a login with
        // it succeeds.
        log("SMS to " + mobile + ": code " + code);
        return null;
    }

    Object login(Req r) {
        String mobile = mobile(r);
        String code = r.str("code");
        if (code.isEmpty()) throw new ApiError(1, "请输入验证码");
        if (!code.equals(smsCodes.get(mobile))) throw new ApiError(1, "验证码错误");
        smsCodes.remove(mobile);
        User user = null;
        for (User u : users.values()) if (u.mobile.equals(mobile)) user = u;
        if (user == null) {
            user = new User();
            user.id = 10000 + users.size() + 1;
            user.mobile = mobile;
            user.appId = (int) r.num("app_id", 0);
            user.created = user.updated = time(now());
            users.put(user.id, user);
            log("new user " + user.id + " mobile " + mobile);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        log("login user " + user.id + " token " + token);
        return obj("token", token, "user", userJson(user, r.base));
    }

    Object logout(Req r) {
        User user = user(r);
        tokens.remove(r.token());
        log("logout user " + user.id);
        return null;
    }

    Object userUpdate(Req r) {
        User user = user(r);
        String nickname = r.str("nickname");
        String head = r.str("head");
        if (!head.isEmpty() && !uploads.containsKey(head)) throw new ApiError(1, "头像文件不存在");
        if (!nickname.isEmpty()) user.nickname = nickname;
        if (!head.isEmpty()) user.head = head;
        user.updated = time(now());
        return obj("user", userJson(user, r.base));
    }

    Object uploadImage(Req r) {
        user(r);
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) throw new ApiError(1, "未收到文件");
        String id = "f" + (++seq) + UUID.randomUUID().toString().substring(0, 8);
        uploads.put(id, file);
        log("upload " + id + " (" + file.length + " bytes)");
        return obj("file_id", id);
    }

    static String displayName(User u) {
        return u.nickname.isEmpty() ? u.mobile : u.nickname;
    }

    static String headUrl(User u, String base) {
        return u.head.isEmpty() ? "" : base + "/upload/" + u.head;
    }

    Map<String, Object> userJson(User u, String base) {
        return obj("user_id", u.id, "mobile", u.mobile, "app_id", u.appId, "nickname", u.nickname,
                "head", u.head, "head_url", headUrl(u, base),
                "created_at", u.created, "updated_at", u.updated);
    }

    // ------------------------------------------------------------------ projects, update, pages

    Object projects(Req r) {
        List<Object> list = new ArrayList<>();
        for (Data.Project p : data.projects) {
            list.add(obj("project_second_id", p.id, "project_second_name", p.name, "icon_url", url(r.base, p.icon)));
        }
        return list;
    }

    Object checkUpdate(Req r) {
        String v = r.str("v", "version");
        if (v.isEmpty()) throw new ApiError(1, "缺少版本号");
        Data.App app = data.app;
        return obj("has_newest", compareVersions(app.version, v) > 0 ? 1 : 0,
                "info", obj("version", app.version, "summary", app.summary,
                        "download_url", url(r.base, app.download_url), "is_compel", app.is_compel));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr(x[i]) : 0, q = i < y.length ? parseIntOr(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static int parseIntOr(String s) {
        String digits = s.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    Object pageInfo(Req r) {
        optionalUser(r);
        String pageId = r.str("page_id");
        Data.Page page = null;
        if (!pageId.isEmpty()) {
            for (Data.Page p : data.pages) if (String.valueOf(p.id).equals(pageId)) page = p;
            if (page == null) throw new ApiError(1, "页面不存在");
        } else {
            int project = r.num("project_second_id");
            for (Data.Page p : data.pages) if (p.home && page == null && (project <= 0 || p.project == project)) page = p;
            if (page == null) for (Data.Page p : data.pages) if (p.home && page == null) page = p;
        }
        List<Object> modules = new ArrayList<>();
        for (Data.Module m : page.modules) {
            List<Object> items = new ArrayList<>();
            for (Data.Item item : m.items) items.add(pageItem(item, r.base));
            modules.add(obj("module", obj("id", m.id, "type", m.type, "name", m.name, "link_page_id", m.link_page_id,
                    "link_page_type", m.link_page_type, "link_type", m.link_type == null ? 1 : m.link_type,
                    "link_url", url(r.base, m.link_url)), "data", items));
        }
        return obj("page", obj("id", page.id, "name", page.name, "project_second_id", page.project),
                "modules", modules, "project_second_num", data.projects.size());
    }

    Map<String, Object> pageItem(Data.Item item, String base) {
        Map<String, Object> o = obj("title", item.title, "subtitle", item.subtitle, "img_url", url(base, item.img),
                "link_page_type", item.link_page_type, "link_page_id", item.link_page_id,
                "link_type", item.link_type == null ? 1 : item.link_type, "link_url", url(base, item.link_url),
                "live_time", "");
        Data.Product product = null;
        if (item.lesson_id != null) {
            Data.Lesson lesson = lesson(item.lesson_id);
            product = productOfLesson(lesson.id);
            o.put("title", lesson.name);
            o.put("subtitle", product.name);
            o.put("live_time", new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(lessonStart(lesson) * 1000)));
        } else if (item.product_id != null) {
            product = product(item.product_id);
            if (item.title == null) o.put("title", product.name);
        }
        if (product != null) {
            o.put("product_id", product.id);
            o.put("product_name", product.name);
            o.put("sale_price", product.sale_price);
            o.put("orgi_price", product.orgi_price);
            o.put("buyer_num", buyerNum(product));
            o.put("type", product.type);
            if (item.img == null) o.put("img_url", url(base, product.img));
            if (item.link_page_type == null) o.put("link_page_type", 4);
            o.put("link_page_params", obj("product_id", product.id));
        }
        return o;
    }

    // ------------------------------------------------------------------ products and study

    Data.Product product(int id) {
        for (Data.Product p : data.products) if (p.id == id) return p;
        throw new ApiError(1, "课程不存在");
    }

    Data.Lesson lesson(int id) {
        for (Data.Product p : data.products)
            for (Data.Chapter c : p.chapters)
                for (Data.Lesson l : c.lessons) if (l.id == id) return l;
        throw new ApiError(1, "课节不存在");
    }

    Data.Product productOfLesson(int lessonId) {
        for (Data.Product p : data.products)
            for (Data.Chapter c : p.chapters)
                for (Data.Lesson l : c.lessons) if (l.id == lessonId) return p;
        throw new ApiError(1, "课节不存在");
    }

    /** The lessons of a course, or of every course a package includes. */
    List<Data.Lesson> lessonsOf(Data.Product p) {
        List<Data.Lesson> list = new ArrayList<>();
        for (Data.Chapter c : p.chapters) list.addAll(c.lessons);
        for (int id : p.includes) list.addAll(lessonsOf(product(id)));
        return list;
    }

    Enrolment enrolment(User user, int productId) {
        if (user == null) return null;
        for (Enrolment e : enrolments) if (e.userId == user.id && e.productId == productId) return e;
        return null;
    }

    void enrol(User user, Data.Product p, int via) {
        if (enrolment(user, p.id) == null) {
            Enrolment e = new Enrolment();
            e.id = 500 + enrolments.size() + 1;
            e.userId = user.id;
            e.productId = p.id;
            e.via = via;
            enrolments.add(e);
            log("enrol user " + user.id + " in product " + p.id + " student_id " + e.id);
        }
        for (int id : p.includes) enrol(user, product(id), p.id);
    }

    int buyerNum(Data.Product p) {
        int n = p.buyers;
        for (Enrolment e : enrolments) if (e.productId == p.id) n++;
        return n;
    }

    long lessonStart(Data.Lesson l) {
        return startSec + l.start_in;
    }

    long now() {
        return System.currentTimeMillis() / 1000;
    }

    Object productInfo(Req r) {
        User user = optionalUser(r);
        Data.Product p = product(r.num("product_id"));
        Enrolment e = enrolment(user, p.id);
        List<Object> modules = new ArrayList<>();
        int hasFree = 0;
        for (Data.Chapter c : p.chapters) {
            List<Object> resources = new ArrayList<>();
            for (Data.Lesson l : c.lessons) {
                resources.add(lessonJson(l, c, p, user, e != null, r.base));
                if (l.is_free == 1) hasFree = 1;
            }
            modules.add(obj("module", obj("id", c.id, "name", c.name, "project_second_id", p.project), "resource", resources));
        }
        List<Object> included = new ArrayList<>();
        for (int id : p.includes) {
            Data.Product q = product(id);
            included.add(obj("product_id", q.id, "type", q.type, "product_name", q.name, "img_url", url(r.base, q.img),
                    "sale_price", q.sale_price, "orgi_price", q.orgi_price, "buyer_num", buyerNum(q)));
        }
        List<Object> materials = new ArrayList<>();
        for (Data.Material m : p.materials) {
            materials.add(obj("id", m.id, "file_name", m.file_name, "url", r.base + "/files/" + m.file));
        }
        return obj("product", obj("product_id", p.id, "type", p.type, "product_name", p.name, "img_url", url(r.base, p.img),
                        "intro", p.intro, "service_intro", p.service_intro, "sale_price", p.sale_price, "orgi_price", p.orgi_price),
                "related", obj("module", modules, "product", included),
                "is_bought", e != null ? 1 : 0, "student_id", e != null ? e.id : 0,
                "materials", materials,
                "share", obj("title", p.name, "url", r.base + "/product.html?id=" + p.id, "img", url(r.base, p.img)),
                "is_free", hasFree);
    }

    Map<String, Object> lessonJson(Data.Lesson l, Data.Chapter c, Data.Product p, User user, boolean bought, String base) {
        Map<String, Object> o = obj("id", l.id, "course_round_resource_id", l.id, "course_name", l.name, "chapter_id", c.id,
                "project_second_id", p.project, "source_type", l.source_type, "course_type", l.course_type,
                "is_free", l.is_free, "is_bought", bought ? 1 : 0, "material_url", l.material == null ? null : base + "/files/" + l.material);
        Long last = user == null ? null : progress.get(user.id + ":" + l.id);
        if (last != null) o.put("lastPlayingPosition", last);
        long duration = l.duration;
        if (l.source_type == 2) {
            long start = lessonStart(l), end = start + l.length, now = now();
            o.put("start_time", start);
            o.put("end_time", end);
            o.put("is_start", now >= start ? 1 : 0);
            o.put("course_status", now < start ? 0 : now < end ? 1 : 2);
            if (now < end) duration = 0;
        }
        o.put("duration", duration);
        if (duration > 0) o.put("url_playback", playback(l, base));
        return o;
    }

    String playback(Data.Lesson l, String base) {
        return gson.toJson(Collections.singletonList(obj("original", "", "hd", base + "/media/" + l.id + "_hd.mp4",
                "sd", base + "/media/" + l.id + "_sd.mp4", "smooth", "")));
    }

    Object studyList(Req r) {
        User user = user(r);
        List<Object> list = new ArrayList<>();
        for (int i = enrolments.size() - 1; i >= 0; i--) {
            Enrolment e = enrolments.get(i);
            if (e.userId != user.id || e.via != 0) continue;
            Data.Product p = product(e.productId);
            List<Data.Lesson> lessons = lessonsOf(p);
            int study = 0;
            for (Data.Lesson l : lessons) if (progress.containsKey(user.id + ":" + l.id)) study++;
            list.add(obj("product_id", p.id, "type", p.type, "img_url", url(r.base, p.img), "product_name", p.name,
                    "study", study, "total", lessons.size()));
        }
        return list;
    }

    /** The lesson of a log report, checked against the caller's enrolment (student_id) unless the lesson is free. */
    Data.Lesson loggedLesson(Req r, User user) {
        Data.Lesson l = lesson(r.num("course_round_resource_id"));
        Enrolment e = enrolment(user, productOfLesson(l.id).id);
        if (l.is_free != 1 && (e == null || e.id != r.num("student_id"))) throw new ApiError(1, "请先报名该课程");
        return l;
    }

    Object playLog(Req r) {
        return progressLog(r, "play-log", " rate " + r.str("rate"));
    }

    Object liveLog(Req r) {
        return progressLog(r, "live-log", " is_live " + r.str("is_live") + " type " + r.str("type") + " is_leave " + r.str("is_leave"));
    }

    /** Keeps the play position a recorded or live lesson reports, and logs the report. */
    Object progressLog(Req r, String kind, String details) {
        User user = user(r);
        Data.Lesson l = loggedLesson(r, user);
        long time = r.num("current_time", 0);
        progress.put(user.id + ":" + l.id, time);
        log(kind + " user " + user.id + " lesson " + l.id + " at " + time + "s" + details);
        return null;
    }

    Object liveEnter(Req r) {
        User user = user(r);
        Data.Lesson l = lesson(r.num("course_round_resource_id"));
        Data.Product p = productOfLesson(l.id);
        Enrolment e = enrolment(user, p.id);
        if (l.is_free != 1 && e == null) throw new ApiError(1, "请先报名该课程");
        long start = lessonStart(l), end = start + l.length, now = now();
        int status;
        if (now < start) status = 1;
        else if (now < end) status = l.paused ? 3 : 2;
        else status = l.duration > 0 ? 4 : 5;
        Long last = progress.get(user.id + ":" + l.id);
        List<Object> messages = new ArrayList<>();
        if (status == 4) {
            for (Data.Message m : l.messages) {
                messages.add(obj("videoTime", m.videoTime, "name", m.name, "content", m.content,
                        "avatar", url(r.base, m.avatar), "role", m.role));
            }
        }
        String userName = displayName(user);
        long ts = now;
        String sign = sha1(data.live.partner_id + ":" + l.room_id + ":" + user.id + ":" + ts + ":" + data.live.secret);
        log("live-enter user " + user.id + " lesson " + l.id + " status " + status);
        return obj("course_round_resource_id", l.id, "course_type", l.course_type, "source_type", l.source_type,
                "course_from", l.course_from, "status", status, "student_id", e != null ? e.id : 0, "title", l.name,
                "start_time", start, "is_begin", now >= start ? 1 : 0, "is_end", now >= end ? 1 : 0,
                "lassProgress", last == null ? 0 : last,
                "liveData", obj("partnerId", data.live.partner_id, "roomId", l.room_id, "sign", sign, "ts", ts,
                        "userAvatar", headUrl(user, r.base),
                        "userId", String.valueOf(user.id), "userName", userName, "userRole", 1),
                "messageList", messages);
    }

    // ------------------------------------------------------------------ orders (billing stand-in: never pays by itself)

    Order order(User user, int id) {
        for (Order o : orders) if (o.id == id && o.userId == user.id) return o;
        throw new ApiError(1, "订单不存在");
    }

    Object orderSubmit(Req r) {
        User user = user(r);
        Data.Product p = product(r.num("product_id"));
        if (enrolment(user, p.id) != null) throw new ApiError(1, "您已报名该课程");
        Order order = null;
        for (Order o : orders) if (o.userId == user.id && o.productId == p.id && "NEW".equals(o.state)) order = o;
        if (order == null) {
            order = new Order();
            order.id = orders.size() + 1;
            order.no = "KY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.id;
            order.userId = user.id;
            order.productId = p.id;
            order.created = System.currentTimeMillis();
            order.state = "NEW";
            orders.add(order);
            if (p.isFree()) {
                order.state = "DEAL";
                order.paid = order.created;
                enrol(user, p, 0);
            }
            log("order " + order.id + " " + order.state + " user " + user.id + " product " + p.id);
        }
        return submitJson(order, r.base);
    }

    Object orderRepay(Req r) {
        User user = user(r);
        Order order = order(user, r.num("order_id"));
        if (!"NEW".equals(order.state)) throw new ApiError(1, "订单状态已变更");
        return submitJson(order, r.base);
    }

    /** The seconds left to pay an unpaid order; none once it is no longer NEW. */
    static long leftSeconds(Order o) {
        return "NEW".equals(o.state) ? Math.max(0, PAY_SECONDS - (System.currentTimeMillis() - o.created) / 1000) : 0;
    }

    Map<String, Object> submitJson(Order o, String base) {
        Data.Product p = product(o.productId);
        return obj("orderId", o.id, "orderNumber", o.no, "orderStatus", o.state, "leftTime", leftSeconds(o),
                "price", Double.parseDouble(p.sale_price), "paymentInfo", obj("h5Url", base + "/pay/cashier.html"),
                "qrcode", url(base, p.qrcode), "wechat", p.wechat, "qrcode_desc", p.qrcode_desc, "isSunland", 0,
                "productId", p.id, "productName", p.name, "claType", p.type);
    }

    Object orderList(Req r) {
        User user = user(r);
        int page = Math.max(1, r.num("page"));
        List<Order> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) if (orders.get(i).userId == user.id) mine.add(orders.get(i));
        List<Object> list = new ArrayList<>();
        for (Order o : slice(mine, page, PAGE_SIZE)) {
            Data.Product p = product(o.productId);
            list.add(obj("id", String.valueOf(o.id), "order_no", o.no, "state", o.state, "product_id", String.valueOf(p.id),
                    "type", p.type, "product_name", p.name, "img", url(r.base, p.img), "price", p.sale_price,
                    "product_price", Double.parseDouble(p.sale_price), "paied", "DEAL".equals(o.state) ? p.sale_price : "0.00",
                    "create_time", time(o.created / 1000), "payment_time", o.paid > 0 ? time(o.paid / 1000) : "",
                    "left", leftSeconds(o)));
        }
        boolean student = false;
        for (Enrolment e : enrolments) if (e.userId == user.id) student = true;
        return obj("hasMore", page * PAGE_SIZE < mine.size() ? 1 : 0, "isStudent", student ? 1 : 0,
                "list", list, "total", mine.size());
    }

    Object orderInfo(Req r) {
        User user = user(r);
        return obj("orderInfo", orderInfoJson(order(user, r.num("order_id")), r.base));
    }

    Map<String, Object> orderInfoJson(Order o, String base) {
        Data.Product p = product(o.productId);
        User u = users.get(o.userId);
        return obj("id", o.id, "order_no", o.no, "state", o.state, "product_id", p.id, "product_name", p.name,
                "img_url", url(base, p.img), "name", displayName(u),
                "price", Double.parseDouble(p.sale_price), "product_price", Double.parseDouble(p.sale_price),
                "paied", "DEAL".equals(o.state) ? Double.parseDouble(p.sale_price) : 0.0,
                "sale_price", p.sale_price, "orgi_price", p.orgi_price,
                "qrcode", url(base, p.qrcode), "qrcode_desc", p.qrcode_desc, "wechat", p.wechat);
    }

    /** Test hook: the payment of an order arrives (NEW → DEAL) and the user is enrolled. */
    void markOrderPaid(int orderId) {
        for (Order o : orders) {
            if (o.id == orderId) {
                if (!"NEW".equals(o.state)) throw new IllegalStateException("order " + orderId + " is " + o.state);
                o.state = "DEAL";
                o.paid = System.currentTimeMillis();
                enrol(users.get(o.userId), product(o.productId), 0);
                log("order " + orderId + " paid");
                return;
            }
        }
        throw new IllegalArgumentException("no order " + orderId);
    }

    // ------------------------------------------------------------------ exchange codes

    /** Test hook: a redeemable code for a product; validUntilMillis 0 never expires. */
    void addExchangeCode(String code, int productId, long validUntilMillis) {
        product(productId);
        Code c = new Code();
        c.code = code;
        c.productId = productId;
        c.validUntil = validUntilMillis;
        codes.put(code, c);
        log("exchange code " + code + " for product " + productId);
    }

    Object exchangeHistory(Req r) {
        User user = user(r);
        List<Code> used = new ArrayList<>();
        for (Code c : codes.values()) if (c.usedBy == user.id) used.add(c);
        used.sort((a, b) -> Long.compare(b.usedAt, a.usedAt));
        List<Object> list = new ArrayList<>();
        for (Code c : used) list.add(obj("code", c.code, "use_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(c.usedAt))));
        return obj("list", list);
    }

    Object exchange(Req r) {
        User user = user(r);
        String code = r.str("code");
        if (code.length() != 10) throw new ApiError(5100, "请输入10位兑换码");
        Code c = codes.get(code);
        if (c == null) throw new ApiError(5101, "兑换码不存在");
        if (c.usedBy == user.id) throw new ApiError(5103, "课程已兑换，请勿重复兑换");
        if (c.usedBy != 0 || (c.validUntil > 0 && System.currentTimeMillis() > c.validUntil)) {
            throw new ApiError(5102, data.assistant_wechat);
        }
        c.usedBy = user.id;
        c.usedAt = System.currentTimeMillis();
        Data.Product p = product(c.productId);
        enrol(user, p, 0);
        log("exchange code " + code + " redeemed by user " + user.id);
        Data.Project project = null;
        for (Data.Project pr : data.projects) if (pr.id == p.project) project = pr;
        return obj("project_second_id", p.project, "project_second_name", project == null ? null : project.name);
    }

    // ------------------------------------------------------------------ question bank

    Object subjects(Req r) {
        user(r);
        int project = r.num("project_second_id");
        List<Object> list = new ArrayList<>();
        for (Data.Subject s : data.subjects) {
            if (s.project == project) list.add(obj("knowledge_tree_id", String.valueOf(s.id), "subject_name", s.name));
        }
        return list;
    }

    Data.Subject subject(int id) {
        for (Data.Subject s : data.subjects) if (s.id == id) return s;
        throw new ApiError(1, "科目不存在");
    }

    Data.Section section(int id) {
        for (Data.Subject s : data.subjects)
            for (Data.QChapter c : s.chapters)
                for (Data.Section sec : c.sections) if (sec.id == id) return sec;
        throw new ApiError(1, "试题不存在");
    }

    Data.Question question(int id) {
        for (Data.Subject s : data.subjects)
            for (Data.QChapter c : s.chapters)
                for (Data.Section sec : c.sections)
                    for (Data.Question q : sec.questions) if (q.id == id) return q;
        throw new ApiError(1, "试题不存在");
    }

    Submission latest(User user, int sectionId, int type) {
        Submission found = null;
        for (Submission s : submissions) if (s.userId == user.id && s.sectionId == sectionId && s.type == type) found = s;
        return found;
    }

    Object paperList(Req r) {
        User user = user(r);
        Data.Subject subject = subject(r.num("knowledge_tree_id"));
        int type = r.num("type");
        int page = Math.max(1, r.num("page"));
        int limit = (int) r.num("limit", PAGE_SIZE);
        List<Object> list = new ArrayList<>();
        for (Data.QChapter c : slice(subject.chapters, page, limit)) {
            int answers = 0, errors = 0, questions = 0;
            List<Object> childs = new ArrayList<>();
            for (Data.Section sec : c.sections) {
                Submission s = latest(user, sec.id, type);
                int a = s == null ? 0 : s.answers.size(), e = 0;
                if (s != null) for (boolean ok : s.correct.values()) if (!ok) e++;
                childs.add(obj("id", sec.id, "name", sec.name, "question_num", sec.questions.size(), "answer_num", a,
                        "error_num", e, "done", !sec.questions.isEmpty() && a == sec.questions.size()));
                answers += a;
                errors += e;
                questions += sec.questions.size();
            }
            list.add(obj("id", c.id, "name", c.name, "question_num", questions, "answer_num", answers, "error_num", errors,
                    "childs", childs));
        }
        return list;
    }

    Object paperEnter(Req r) {
        User user = user(r);
        int type = r.num("type");
        int sectionId = r.num("nodeId") > 0 ? r.num("nodeId") : r.num("chapterId");
        Data.Section sec = section(sectionId);
        Submission s = latest(user, sec.id, type);
        if (s == null || r.num("isNew") == 1) {
            s = new Submission();
            s.id = submissions.size() + 1;
            s.userId = user.id;
            s.sectionId = sec.id;
            s.type = type;
            submissions.add(s);
            log("submission " + s.id + " user " + user.id + " section " + sec.id + " type " + type);
        }
        List<Object> questions = new ArrayList<>();
        int current = 0, right = 0, score = 0;
        for (int i = 0; i < sec.questions.size(); i++) {
            Data.Question q = sec.questions.get(i);
            if (current == 0 && !s.answers.containsKey(q.id)) current = i + 1;
            boolean ok = Boolean.TRUE.equals(s.correct.get(q.id));
            if (ok) {
                right++;
                score += q.score;
            }
            questions.add(questionJson(q, s.answers.containsKey(q.id) ? s.answers.get(q.id) : "", ok));
        }
        int count = sec.questions.size();
        boolean finished = count > 0 && s.answers.size() == count;
        if (current == 0) current = Math.max(1, count);
        int accuracy = count == 0 ? 0 : right * 100 / count;
        return obj("submissionId", s.id, "finished", finished ? 1 : 0, "current", current, "questionList", questions,
                "avatar", headUrl(user, r.base),
                "name", displayName(user),
                "tip", tips(accuracy, right, count - right), "accuracy", accuracy, "score", score,
                "total", count - right);
    }

    static List<String> tips(int accuracy, int right, int wrong) {
        List<String> tip = new ArrayList<>();
        if (accuracy >= 80) {
            tip.add("太棒了！");
            tip.add("正确率" + accuracy + "%，继续保持");
        } else if (accuracy >= 60) {
            tip.add("还不错！");
            tip.add("答对" + right + "题，答错" + wrong + "题，再接再厉");
        } else {
            tip.add("继续加油！");
            tip.add("有" + wrong + "题未答对，建议查看解析后重做");
        }
        return tip;
    }

    Map<String, Object> questionJson(Data.Question q, String myAnswer, boolean ok) {
        List<Object> options = new ArrayList<>();
        for (int i = 0; i < q.options.size(); i++) {
            String letter = String.valueOf((char) ('A' + i));
            options.add(obj("optionTitle", letter, "optionContent", q.options.get(i), "isRight", q.answer.contains(letter) ? 1 : 0));
        }
        return obj("questionMainId", q.id, "questionType", q.type, "title", q.title, "options", options,
                "correctAnswer", q.answer, "analysis", q.analysis, "myAnswer", obj("answer", myAnswer, "isCorrect", ok ? 1 : 0));
    }

    /** Option letters of an answer as the app sends it ("[A, C]" or "AC"): sorted, without repeats. */
    /** An answer (its letters) is right when it is exactly the question's answer. */
    static boolean isRight(Data.Question q, String answer) {
        return !answer.isEmpty() && answer.equals(letters(q.answer));
    }

    static String letters(String answer) {
        TreeSet<Character> set = new TreeSet<>();
        for (char ch : answer.toUpperCase().toCharArray()) if (ch >= 'A' && ch <= 'Z') set.add(ch);
        StringBuilder sb = new StringBuilder();
        for (char ch : set) sb.append(ch);
        return sb.toString();
    }

    Object paperAnswer(Req r) {
        User user = user(r);
        Submission s = null;
        for (Submission x : submissions) if (x.id == r.num("submissionId") && x.userId == user.id) s = x;
        if (s == null) throw new ApiError(1, "答题记录不存在");
        Data.Question q = question(r.num("questionId"));
        if (!section(s.sectionId).questions.contains(q)) throw new ApiError(1, "试题不存在");
        String answer = letters(r.str("answer"));
        boolean ok = isRight(q, answer);
        s.answers.put(q.id, answer);
        s.correct.put(q.id, ok);
        log("answer submission " + s.id + " question " + q.id + " " + answer + (ok ? " right" : " wrong"));
        return ok ? "1" : "0";
    }

    // ------------------------------------------------------------------ exams

    Data.Exam exam(int id) {
        for (Data.Exam e : data.exams) if (e.id == id) return e;
        throw new ApiError(1, "试卷不存在");
    }

    ExamResult result(int userId, int examId) {
        for (ExamResult x : examResults) if (x.userId == userId && x.examId == examId) return x;
        return null;
    }

    int totalScore(Data.Exam e) {
        int total = 0;
        for (int id : e.questions) total += question(id).score;
        return total;
    }

    Object examList(Req r) {
        User user = user(r);
        int subject = r.num("knowledge_tree_id"), type = r.num("type");
        int page = Math.max(1, r.num("page"));
        int limit = (int) r.num("limit", PAGE_SIZE);
        List<Data.Exam> all = new ArrayList<>();
        for (Data.Exam e : data.exams) if (e.subject == subject && e.type == type) all.add(e);
        List<Object> list = new ArrayList<>();
        for (Data.Exam e : slice(all, page, limit)) {
            list.add(obj("examId", e.id, "examName", e.name, "isAttend", result(user.id, e.id) != null ? 1 : 0));
        }
        return obj("examList", list, "hasMore", page * limit < all.size() ? 1 : 0);
    }

    Object examInfo(Req r) {
        User user = user(r);
        Data.Exam e = exam(r.num("examId"));
        ExamResult mine = result(user.id, e.id);
        Map<String, Object> score = obj();
        if (mine != null) {
            int best = 0, takers = 0;
            for (ExamResult x : examResults) {
                if (x.examId == e.id) {
                    takers++;
                    best = Math.max(best, x.score);
                }
            }
            long used = (mine.finished - mine.started) / 1000;
            int total = e.questions.size();
            score = obj("accuracy", (total == 0 ? 0 : mine.right * 100 / total) + "%",
                    "dateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(mine.finished)),
                    "finishNum", takers, "getScore", String.valueOf(mine.score), "rightNum", mine.right, "totalNum", total,
                    "totalScore", String.valueOf(best), "useTime", used / 60 + "分" + used % 60 + "秒", "wrongNum", total - mine.right);
        }
        return obj("examId", e.id, "examName", e.name, "duration", e.duration, "notice", data.exam_notice,
                "totalScore", String.valueOf(totalScore(e)), "isResult", e.result_open, "hasJoined", mine != null ? 1 : 0,
                "examScore", score);
    }

    // ------------------------------------------------------------------ pages the app opens in its web view

    /** The exam H5 page: pageType=enter shows the paper as a form, a POST of that form scores it, pageType=view shows the analysis. */
    String examPage(Req r, boolean post) {
        User user = user(r);
        Data.Exam e = exam(r.num("examId"));
        StringBuilder sb = new StringBuilder("<h2>").append(esc(e.name)).append("</h2>");
        if (post) {
            ExamResult x = result(user.id, e.id);
            if (x == null) {
                x = new ExamResult();
                examResults.add(x);
            }
            x.userId = user.id;
            x.examId = e.id;
            x.answers.clear();
            x.score = x.right = 0;
            x.started = r.num("started", System.currentTimeMillis());
            x.finished = System.currentTimeMillis();
            for (int id : e.questions) {
                Data.Question q = question(id);
                String answer = letters(r.str("q" + id));
                x.answers.put(id, answer);
                if (isRight(q, answer)) {
                    x.right++;
                    x.score += q.score;
                }
            }
            log("exam " + e.id + " user " + user.id + " score " + x.score);
            return sb.append("<p id='result'>交卷成功，得分 ").append(x.score).append(" / ").append(totalScore(e))
                    .append("</p>").toString();
        }
        if ("view".equals(r.str("pageType"))) {
            ExamResult x = result(user.id, e.id);
            if (x == null) return sb.append("<p>请完成试题后查看解析</p>").toString();
            if (e.result_open != 1) return sb.append("<p>成绩暂未公布</p>").toString();
            for (int id : e.questions) {
                Data.Question q = question(id);
                sb.append("<div><p>").append(esc(q.title)).append("</p><p>我的答案：").append(esc(x.answers.get(id)))
                        .append(" 正确答案：").append(q.answer).append("</p><p>").append(esc(q.analysis)).append("</p></div>");
            }
            return sb.toString();
        }
        sb.append("<form method='post' action='exam.html'>")
                .append(hidden("X-Api-Key", r.token())).append(hidden("userId", String.valueOf(user.id)))
                .append(hidden("examId", String.valueOf(e.id))).append(hidden("started", String.valueOf(System.currentTimeMillis())));
        for (int id : e.questions) {
            Data.Question q = question(id);
            String input = "MULTI_CHOICE".equals(q.type) ? "checkbox" : "radio";
            sb.append("<div><p>").append(esc(q.title)).append("</p>");
            for (int i = 0; i < q.options.size(); i++) {
                char letter = (char) ('A' + i);
                sb.append("<label><input type='").append(input).append("' name='q").append(id).append("' value='")
                        .append(letter).append("'>").append(letter).append(". ").append(esc(q.options.get(i))).append("</label><br>");
            }
            sb.append("</div>");
        }
        return sb.append("<button type='submit'>交卷</button></form>").toString();
    }

    /** The cashier page of an order. It takes no payment; once a test has marked the order paid it hands the result to the app. */
    String cashierPage(Req r) {
        User user = user(r);
        Order o = order(user, r.num("order_id"));
        Data.Product p = product(o.productId);
        StringBuilder sb = new StringBuilder("<h2>确认订单</h2><p>订单号：").append(o.no).append("</p><p>课程：")
                .append(esc(p.name)).append("</p><p>应付：¥").append(p.sale_price).append("</p>");
        if ("DEAL".equals(o.state)) {
            String result = gson.toJson(obj("params", obj("err", 0, "msg", "支付成功", "ret", obj("orderInfo", orderInfoJson(o, r.base)))));
            return sb.append("<p id='state'>支付成功</p><script>if (window.android) window.android.H5ToNativePayReturn(")
                    .append(gson.toJson(result)).append(");</script>").toString();
        }
        return sb.append("<p id='state'>待支付</p><p>此为本机后端替身的收银台，不能在线支付。</p>").toString();
    }

    String productPage(Req r) {
        Data.Product p = product(r.num("id"));
        return "<h2>" + esc(p.name) + "</h2>" + p.intro;
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** The items of 1-based page `page`, `limit` items a page (none past the end). */
    static <T> List<T> slice(List<T> all, int page, int limit) {
        int from = (page - 1) * limit, to = Math.min(all.size(), page * limit);
        return from < to ? all.subList(from, to) : Collections.<T>emptyList();
    }

    static String url(String base, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return base + path;
    }

    static String time(long sec) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sec * 1000));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    static String hidden(String name, String value) {
        return "<input type='hidden' name='" + esc(name) + "' value='" + esc(value) + "'>";
    }

    static String sha1(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
