// Replaces the PHP server's order-system requests: group bookings (shared by all companies), grab
// orders (a shared pool the companies take from), customer orders, stock cars and new trailers, and
// a car type's material configuration.
package stubserver;

import com.google.gson.reflect.TypeToken;
import stubserver.ErpServer.*;

import static stubserver.ErpServer.ok;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;

public class OrderSystemModule {
    private static final Map<ErpServer, Map<String, Table>> SHARED = Collections.synchronizedMap(new WeakHashMap<>());

    /** A table shared by all companies: "booking" (group bookings) and "rob" (grab orders, filled by customers). */
    public static Table shared(ErpServer s, String name) {
        return SHARED.computeIfAbsent(s, k -> new HashMap<>()).computeIfAbsent(name, k -> new Table());
    }

    static void register(ErpServer s) {
        // ---- group bookings -------------------------------------------------------------
        s.route("POST", "api/sale/apigroupbuytruck/save", r -> {
            Map<String, Object> row = r.fields();
            row.put("companyid", r.company().companyid);
            r.need("car_type_name", "请选择车辆类型");
            if (!r.get("people_number", "").matches("[1-9]\\d*")) throw new Fail("请输入拼团人数");
            r.need("price", "请输入价格");
            r.need("contacts_mobile", "请输入电话");
            row.put("end_date", String.valueOf(endOfDay(r.need("end_date", "请选择结束时间"))));
            row.put("group_status", "1");
            row.put("joins", new ArrayList<Map<String, Object>>());
            shared(s, "booking").add("id", row);
            return ok("发起拼团成功", null);
        });
        s.route("GET", "api/erp/apisinglesystem/grouplists", r -> {
            int cid = r.company().companyid;
            String want = "1".equals(r.get("status")) ? "2" : "1";
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> b : newest(shared(s, "booking")))
                if (want.equals(groupStatus(b))) l.add(booking(s, b, cid, false));
            return ok("成功", page(r, l));
        });
        s.route("GET", "api/sale/apigroupbuytruck/{id}", r -> ok("成功", booking(s, bookingById(s, r), r.company().companyid, true)));
        s.route("POST", "api/erp/apisinglesystem/acceptgroup", r -> {
            Company c = r.company();
            Map<String, Object> b = bookingById(s, r);
            if (!"1".equals(joinable(b, c.companyid))) throw new Fail("该拼团不能参与");
            Map<String, Object> j = new LinkedHashMap<>();
            j.put("companyid", c.companyid);
            j.put("mobile", r.user.mobile);
            joins(b).add(j);
            return ok("参团成功", null);
        });
        s.route("GET", "api/erp/apisinglesystem/mygroup", r -> {
            int cid = r.company().companyid;
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> b : newest(shared(s, "booking")))
                if (cid == (int) b.get("companyid") && r.get("group_status", "1").equals(groupStatus(b)))
                    l.add(booking(s, b, cid, false));
            return ok("成功", page(r, l));
        });
        s.route("POST", "api/erp/apisinglesystem/endgroup", r -> {
            Map<String, Object> b = bookingById(s, r);
            boolean mine = false;
            for (Company c : s.companiesOf(r.user)) mine |= c.companyid == (int) b.get("companyid");
            if (!mine) throw new Fail("只能结束自己发起的拼团");
            b.put("group_status", "2");
            return ok("已结束拼团", null);
        });

        // ---- grab orders ----------------------------------------------------------------
        s.route("GET", "api/erp/apirobsystem/roblists", r -> {
            int cid = r.company().companyid;
            String type = r.get("type", "1"), status = r.get("status", "0");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> o : newest(shared(s, "rob")))
                if (type.equals(String.valueOf(o.get("type"))) && status.equals(robStatus(o, cid))) l.add(o);
            return ok("成功", page(r, l));
        });
        s.route("GET", "api/erp/apirobsystem/{id}", r -> ok("成功", byId(shared(s, "rob"), r.get("id"), "该订单不存在")));
        s.route("POST", "api/erp/apirobsystem/robhandle", r -> {
            int cid = r.company().companyid;
            Map<String, Object> o = byId(shared(s, "rob"), r.get("id"), "该订单不存在");
            if (!"0".equals(robStatus(o, cid))) throw new Fail("该订单已被处理");
            if ("1".equals(r.get("status"))) {
                o.put("companyid", cid);
                return ok("抢单成功", null);
            }
            ((List<Object>) o.computeIfAbsent("rejected", k -> new ArrayList<>())).add(cid);
            return ok("已拒绝", null);
        });

        // ---- customer orders (a company's table "customer_order", filled by customers) --------
        s.route("GET", "api/erp/apicustomerorder/orderlist", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> o : newest(r.table("customer_order")))
                if (r.get("status", "0").equals(String.valueOf(o.get("order_status")))) l.add(o);
            return ok("成功", page(r, l));
        });
        s.route("POST", "api/erp/apicustomerorder/orderinfo", r -> ok("成功", byId(r.table("customer_order"), r.get("id"), "该订单不存在")));
        s.route("POST", "api/erp/apicustomerorder/orderhandle", r -> {
            Map<String, Object> o = byId(r.table("customer_order"), r.get("id"), "该订单不存在");
            String st = r.get("status", "");
            if (!"0".equals(String.valueOf(o.get("order_status")))) throw new Fail("该订单已处理");
            if (!st.equals("1") && !st.equals("2")) throw new Fail("状态错误");
            o.put("order_status", st);
            return ok(st.equals("1") ? "已接单" : "已拒绝", null);
        });

        // ---- stock cars and new trailers (the company's table "truck"; car_type 1 stock car, 2 new trailer)
        s.route("GET", "api/erp/apicompanyTruck/trucklist", r -> ok("成功", page(r, newest(r.table("truck")))));
        s.route("POST", "api/erp/apicompanytruck/truckhandle", r -> {
            Map<String, Object> t = byId(r.table("truck"), r.get("id"), "该车辆不存在");
            t.put("trunck_status", r.need("status", "状态错误"));
            return ok("已标为已售", null);
        });
        s.route("POST", "api/erp/apicarstockvice/notLiftCar", r -> {
            Set<String> taken = new HashSet<>();
            for (Map<String, Object> t : r.table("truck").values()) taken.add(String.valueOf(t.get("csviceid")));
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> v : PartsModule.cars(r, null, 0))
                if (!taken.contains(String.valueOf(v.get("csviceid")))) {
                    Map<String, Object> m = new LinkedHashMap<>(), sale = sale(r, v);
                    for (String k : new String[]{"car_type", "specification", "car_color", "remark"}) m.put(k, String.valueOf(v.get(k)));
                    for (String k : new String[]{"address", "contacts_name", "contacts_mobile"}) m.put(k, String.valueOf(sale.getOrDefault(k, "")));
                    m.put("csviceid", v.get("csviceid"));
                    l.add(m);
                }
            return ok("成功", page(r, l));
        });
        s.route("POST", "api/erp/apicarstockvice/addTruck", r -> {
            Company c = r.company();
            String id = r.need("csviceid", "请选择车辆");
            Map<String, Object> v = null;
            for (Map<String, Object> x : PartsModule.cars(r, null, 0)) if (id.equals(String.valueOf(x.get("csviceid")))) v = x;
            if (v == null) throw new Fail("该车辆不在库");
            for (Map<String, Object> t : c.table("truck").values())
                if (id.equals(String.valueOf(t.get("csviceid")))) throw new Fail("该车辆已是库存车");
            String[] lwh = (String.valueOf(v.get("specification")) + ",,").split(",", -1);
            Map<String, Object> t = truck(r, c, "1", lwh[0], lwh[1], lwh[2]);
            t.put("csviceid", v.get("csviceid"));
            t.put("color", String.valueOf(v.get("car_color")));
            t.put("address", String.valueOf(sale(r, v).getOrDefault("address", "")));
            t.put("remark", String.valueOf(v.get("remark")));
            c.table("truck").add("id", t);
            return ok("已标为库存车", null);
        });
        s.route("POST", "api/erp/apicompanytruck/addNewTruck", r -> {
            Company c = r.company();
            Map<String, Object> t = truck(r, c, "2", r.need("length", "请输入长"), r.need("width", "请输入宽"), r.need("height", "请输入高"));
            for (String k : new String[]{"ctid", "car_type_name", "hlabel_model_id", "hmname", "price", "more"}) t.put(k, r.get(k, ""));
            r.need("car_type_name", "请选择车辆类型");
            c.table("truck").add("id", t);
            return ok("添加成功", null);
        });
        s.route("POST", "api/erp/apicompanytruck/newTruck", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> t : newest(r.table("truck"))) if ("2".equals(t.get("car_type"))) l.add(t);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("count", l.size());
            d.put("list", page(r, l));
            return ok("成功", d);
        });

        // ---- a car type's material configuration (table "cartype_parts", one row per carid) ----
        s.route("POST", "api/erp/apicartype/parts", r -> {
            List<Map<String, String>> parts = ErpServer.GSON.fromJson(r.need("parts", "请选择配件"),
                    new TypeToken<List<Map<String, String>>>() {}.getType());
            List<Object> list = new ArrayList<>();
            for (Map<String, String> p : parts) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("partsid", Integer.parseInt(p.get("id")));
                m.put("name", p.get("name"));
                m.put("specification", p.get("spec"));
                m.put("price", Double.parseDouble(p.get("price")));
                m.put("count", Integer.parseInt(p.get("num")));
                list.add(m);
            }
            Table t = r.table("cartype_parts");
            String carid = r.need("carid", "缺少车型");
            t.values().removeIf(x -> carid.equals(x.get("carid")));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("carid", carid);
            row.put("list", list);
            row.put("remark", r.get("remark", ""));
            t.add("id", row);
            return ok("保存成功", null);
        });
        s.route("GET", "api/erp/apicartype/list", r -> {
            List<Object> list = new ArrayList<>();
            Object remark = "";
            for (Map<String, Object> x : r.table("cartype_parts").values())
                if (r.get("id", "").equals(x.get("carid"))) {
                    list = (List<Object>) x.get("list");
                    remark = x.get("remark");
                }
            int num = 0;
            for (Object p : list) num += (int) ((Map<String, Object>) p).get("count");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("num", num);
            d.put("remark", remark);
            d.put("list", list);
            return ok("成功", d);
        });
    }

    private static Map<String, Object> truck(Req r, Company c, String type, String l, String w, String h) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("car_type", type);
        t.put("length", l);
        t.put("width", w);
        t.put("height", h);
        for (String k : new String[]{"color", "province", "city", "area", "address", "remark"}) t.put(k, "");
        t.put("company_name", c.company_name);
        t.put("telephone", r.user.mobile);
        t.put("trunck_status", "0");
        return t;
    }

    private static Map<String, Object> sale(Req r, Map<String, Object> car) {
        return r.table(PartsModule.SALES).getOrDefault(car.get("saleid"), Collections.emptyMap());
    }

    private static List<Map<String, Object>> joins(Map<String, Object> b) {
        return (List<Map<String, Object>>) b.get("joins");
    }

    /** "1" while the booking runs (not ended and its end date not past), else "2". */
    private static String groupStatus(Map<String, Object> b) {
        return "1".equals(b.get("group_status")) && Long.parseLong((String) b.get("end_date")) * 1000 > System.currentTimeMillis() ? "1" : "2";
    }

    /** "1" when the company may join: the booking runs, is another company's, has room and no join of this company. */
    private static String joinable(Map<String, Object> b, int cid) {
        boolean joined = false;
        for (Map<String, Object> j : joins(b)) joined |= cid == (int) j.get("companyid");
        return "1".equals(groupStatus(b)) && cid != (int) b.get("companyid") && !joined
                && joins(b).size() < Integer.parseInt((String) b.get("people_number")) ? "1" : "0";
    }

    private static Map<String, Object> booking(ErpServer s, Map<String, Object> b, int cid, boolean users) {
        Map<String, Object> m = new LinkedHashMap<>(b);
        m.remove("joins");
        m.put("group_status", groupStatus(b));
        m.put("join_count", String.valueOf(joins(b).size()));
        m.put("is_collage", joinable(b, cid));
        if (users) {
            List<Object> u = new ArrayList<>();
            for (Map<String, Object> j : joins(b)) u.add(Collections.singletonMap("mobile", j.get("mobile")));
            m.put("joinUserInfo", u);
        }
        return m;
    }

    private static Map<String, Object> bookingById(ErpServer s, Req r) {
        return byId(shared(s, "booking"), r.get("id"), "该拼团不存在");
    }

    /** "0" open to this company, "1" taken by it, "2" rejected by it; null when another company took it. */
    private static String robStatus(Map<String, Object> o, int cid) {
        Object owner = o.get("companyid");
        if (owner != null && (int) owner != 0) return (int) owner == cid ? "1" : null;
        return ((List<Object>) o.getOrDefault("rejected", Collections.emptyList())).contains(cid) ? "2" : "0";
    }

    private static Map<String, Object> byId(Table t, String id, String msg) {
        Map<String, Object> m = id != null && id.matches("\\d+") ? t.get(Integer.parseInt(id)) : null;
        if (m == null) throw new Fail(msg);
        return m;
    }

    private static List<Map<String, Object>> newest(Table t) {
        List<Map<String, Object>> l = new ArrayList<>(t.values());
        Collections.reverse(l);
        return l;
    }

    private static Object page(Req r, List<?> rows) {
        return ErpServer.paged(r, rows).get("record");
    }

    /** Seconds at the end of the day "yyyy-M-d". */
    private static long endOfDay(String date) {
        try {
            return new SimpleDateFormat("yyyy-M-d").parse(date).getTime() / 1000 + 86399;
        } catch (ParseException e) {
            throw new Fail("结束时间格式错误");
        }
    }
}
