// Replaces the PHP server's sale contract requests (api/erp/apisalespact/...) and the home slides.
// Contracts are rows of the company table "sale" keyed by id: status 1 is a contract, 2 a change
// order of the contract parent_id; if_examine 0 not reviewed, 1 approved, -1 rejected. A contract's
// production progress is its plans (table "makeplan", make_status 1-3).
package stubserver;

import stubserver.ErpServer.*;

import static stubserver.ErpServer.ok;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;

class SaleModule {
    static final String SALES = "sale";
    static final String[] TEXT = {"contract_no", "car_status", "take_charge_name", "take_charge_mobile", "buyer_company",
            "contacts_name", "contacts_mobile", "region", "address", "hlabel_model_select", "hlabel_model_input", "car_type",
            "car_color", "car_color1", "car_color2", "specification", "signed_date", "to_cargo_date", "lift_car_location",
            "remark", "more"};
    static final String[] NUMBER = {"hmid", "ctid", "car_number", "decide_money", "unit_price", "total_money"};
    /** Slide groups by id (1 home, 2 warehouse): the colours of their pictures. */
    static final Map<String, Color[]> SLIDES = new HashMap<>();

    static {
        SLIDES.put("1", new Color[]{new Color(0x3F51B5), new Color(0x009688), new Color(0xFF9800)});
        SLIDES.put("2", new Color[]{new Color(0x607D8B), new Color(0x8BC34A)});
    }

    static void register(ErpServer s) {
        s.route("GET", "api/erp/apisalespact/search", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : r.table(SALES).values()) if (matches(r, m)) rows.add(0, m);
            return ErpServer.paged(r, rows);
        });
        s.route("GET", "api/erp/apisalespact/getNo", r -> ok("获取成功", nextNo(r)));
        s.route("POST", "api/erp/apisalespact/save", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("companyid", r.company().companyid);
            m.put("parent_id", 0);
            m.put("status", 1);
            m.put("if_examine", 0);
            m.put("refuse_reason", "");
            m.put("make_status", 0);
            m.put("car_status_new", "未生产");
            m.put("if_design", 0);
            m.put("disign_drawing", "");
            m.put("change_status", 0);
            m.put("change_date", "");
            m.put("create_time", System.currentTimeMillis() / 1000);
            fill(r, m, true);
            for (Map<String, Object> o : r.table(SALES).values())
                if (o.get("contract_no").equals(m.get("contract_no")) && o.get("status").equals(1)) throw new Fail("合同编号已存在");
            r.table(SALES).add("id", m);
            return ok("添加成功", null);
        });
        s.route("GET", "api/erp/apisalespact/indexsearch", r -> {
            Map<String, Object> sale = sale(r, r.get("saleid")), d = new LinkedHashMap<>();
            d.put("sale", sale);
            d.put("carstock", carstock(r, sale));
            List<Object> plans = new ArrayList<>();
            for (Map<String, Object> p : r.table("makeplan").values())
                if (sale.get("id").equals(p.get("saleid"))) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("car_no", p.get("car_no"));
                    o.put("contract_no", sale.get("contract_no"));
                    o.put("car_type_name", sale.get("car_type"));
                    o.put("hmname", sale.get("hlabel_model_select"));
                    o.put("make_car_number", num(String.valueOf(p.get("make_car_number")), "make_car_number"));
                    o.put("make_status", p.get("make_status"));
                    o.put("car_status", p.get("make_status"));
                    o.put("ctmore", r.table("cartype").getOrDefault(p.get("ctid"), Collections.emptyMap()).getOrDefault("more", ""));
                    o.put("more", p.getOrDefault("more", ""));
                    plans.add(o);
                }
            d.put("process", plans);
            d.put("plan", plans);
            return d;
        });
        s.route("GET", "api/erp/apisalespact/{saleid}", r -> sale(r, r.get("saleid")));
        s.route("POST", "api/erp/apisalespact/{saleid}", r -> {
            fill(r, sale(r, r.get("saleid")), false);
            return ok("修改成功", null);
        });
        s.route("DELETE", "api/erp/apisalespact/{saleid}", r -> {
            Map<String, Object> m = sale(r, r.get("saleid"));
            Table t = r.table(SALES);
            t.remove(m.get("id"));
            t.values().removeIf(o -> o.get("parent_id").equals(m.get("id")));
            Map<String, Object> parent = t.get(m.get("parent_id"));
            if (parent != null) {
                boolean more = false;
                for (Map<String, Object> o : t.values()) more |= o.get("parent_id").equals(parent.get("id"));
                parent.put("change_status", more ? 1 : 0);
            }
            return ok("删除成功", null);
        });
        s.route("POST", "api/erp/apisalespact/change", r -> {
            Map<String, Object> parent = sale(r, r.need("id", "缺少合同"));
            if (!parent.get("status").equals(1)) throw new Fail("变更单不能再变更");
            String remark = String.valueOf(parent.get("remark"));
            fill(r, parent, false);
            Map<String, Object> change = new LinkedHashMap<>(parent);
            parent.put("remark", remark);
            parent.put("change_status", 1);
            change.put("parent_id", parent.get("id"));
            change.put("status", 2);
            change.put("change_status", 0);
            change.put("change_date", day(r.need("change_date", "请选择变更日期")));
            change.put("create_time", System.currentTimeMillis() / 1000);
            r.table(SALES).add("id", change);
            return ok("变更成功", null);
        });
        s.route("POST", "api/erp/apisalespact/examinecontract", r -> {
            Map<String, Object> m = sale(r, r.get("id"));
            String status = r.get("status", ""), reason = r.get("refuse_reason", "").trim();
            if (!status.equals("1") && !status.equals("-1")) throw new Fail("审核状态错误");
            if (status.equals("-1") && reason.isEmpty()) throw new Fail("请输入拒绝原因");
            m.put("if_examine", Integer.parseInt(status));
            m.put("refuse_reason", reason);
            return ok("审核成功", null);
        });
        s.route("GET", "api/home/slides/{id}", r -> {
            Color[] colors = SLIDES.get(r.get("id"));
            if (colors == null) throw new Fail("无此轮播");
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < colors.length; i++) {
                String name = "slide_" + r.get("id") + "_" + i + ".png";
                Path p = s.uploads.resolve(name);
                if (!Files.exists(p)) {
                    BufferedImage img = new BufferedImage(640, 240, BufferedImage.TYPE_INT_RGB);
                    Graphics2D g = img.createGraphics();
                    g.setColor(colors[i]);
                    g.fillRect(0, 0, 640, 240);
                    ImageIO.write(img, "png", p.toFile());
                }
                items.add(Collections.singletonMap("image", s.baseUrl() + "upload/" + name));
            }
            return Collections.singletonList(Collections.singletonMap("items", items));
        });
    }

    /** A row of this company's sale table by id. */
    static Map<String, Object> sale(Req r, String id) {
        Map<String, Object> m = id == null || !id.matches("\\d+") ? null : r.table(SALES).get(Integer.valueOf(id));
        if (m == null) throw new Fail("合同不存在");
        return m;
    }

    /** Copies the contract fields of the request into the row; a new row must name number and client. */
    private static void fill(Req r, Map<String, Object> m, boolean add) {
        for (String k : TEXT) {
            String v = r.get(k);
            if (v != null) m.put(k, k.endsWith("_date") ? day(v) : v.trim());
            else if (add) m.put(k, "");
        }
        for (String k : NUMBER) {
            String v = r.get(k);
            if (v != null) m.put(k, num(v, k));
            else if (add) m.put(k, 0);
        }
        if (String.valueOf(m.get("contract_no")).isEmpty()) throw new Fail("请输入合同编号");
        if (String.valueOf(m.get("contacts_name")).isEmpty()) throw new Fail("请输入客户姓名");
    }

    static int num(String v, String name) {
        if (v.trim().isEmpty()) return 0;
        try {
            return (int) Math.round(Double.parseDouble(v.trim()));
        } catch (NumberFormatException e) {
            throw new Fail(name + " 格式错误");
        }
    }

    /** "2024-3-5" (as the date picker sends it) as "2024-03-05"; empty stays empty. */
    static String day(String v) {
        if (v.trim().isEmpty()) return "";
        SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d");
        in.setLenient(false);
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(in.parse(v.trim()));
        } catch (ParseException e) {
            throw new Fail("日期格式错误: " + v);
        }
    }

    private static boolean matches(Req r, Map<String, Object> m) {
        String parent = r.get("parent_id", ""), status = r.get("status", ""), exam = r.get("if_examine", ""),
                make = r.get("make_status", ""), key = r.get("keyword", "").trim();
        if (!parent.isEmpty() && !parent.equals(String.valueOf(m.get("parent_id")))) return false;
        if (!String.valueOf(m.get("status")).equals(status.isEmpty() ? "1" : status)) return false;
        if (!exam.isEmpty() && exam.equals("1") != m.get("if_examine").equals(1)) return false;
        if (!make.isEmpty() && make.equals("1") != m.get("make_status").equals(1)) return false;
        if (!key.isEmpty()) {
            boolean hit = false;
            for (String k : new String[]{"contract_no", "contacts_name", "contacts_mobile", "buyer_company", "take_charge_name", "car_type"})
                hit |= String.valueOf(m.get(k)).contains(key);
            if (!hit) return false;
        }
        String[][] like = {{"car_type", "car_type"}, {"hlabel_model_select", "hlabel_model_select"}, {"take_charge_name", "take_charge_name"},
                {"take_charge_mobile", "take_charge_mobile"}, {"contacts_name", "contacts_name"}, {"contacts_mobile", "contacts_mobile"}};
        for (String[] l : like) if (!String.valueOf(m.get(l[1])).contains(r.get(l[0], "").trim())) return false;
        return within(m.get("signed_date"), r.get("start_signed_date", ""), r.get("end_signed_date", ""))
                && within(m.get("to_cargo_date"), r.get("start_to_cargo_date", ""), r.get("end_to_cargo_date", ""));
    }

    private static boolean within(Object date, String from, String to) {
        String d = String.valueOf(date);
        return (from.trim().isEmpty() || d.compareTo(day(from)) >= 0) && (to.trim().isEmpty() || d.compareTo(day(to)) <= 0);
    }

    /** The next free contract number of today: XS + date + 3 digits. */
    private static String nextNo(Req r) {
        String prefix = "XS" + new SimpleDateFormat("yyyyMMdd").format(new Date());
        Set<Object> used = new HashSet<>();
        for (Map<String, Object> m : r.table(SALES).values()) used.add(m.get("contract_no"));
        int n = 1;
        while (used.contains(String.format("%s%03d", prefix, n))) n++;
        return String.format("%s%03d", prefix, n);
    }

    /** The car stock of the sale (tables of the car stock requests), with the sale's fields. */
    private static List<Object> carstock(Req r, Map<String, Object> sale) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> st : r.table("carstock").values()) {
            if (!sale.get("id").equals(st.get("saleid"))) continue;
            int in = 0, out = 0;
            for (Map<String, Object> car : r.table("carstockvice").values())
                if (st.get("csmainid").equals(car.get("csmainid"))) {
                    in++;
                    if (Integer.valueOf(1).equals(car.get("carry_car_status"))) out++;
                }
            Map<String, Object> o = new LinkedHashMap<>();
            for (String k : new String[]{"contract_no", "car_type", "signed_date", "to_cargo_date", "car_color", "specification"})
                o.put(k, sale.get(k));
            o.put("stock_number", in - out);
            o.put("enter_number", in);
            o.put("out_number", out);
            l.add(o);
        }
        return l;
    }
}
