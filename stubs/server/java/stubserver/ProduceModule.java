// Replaces the PHP server's production requests: plans (api/erp/apimakeplan), plan processes
// (api/erp/apimakeprocess), car-type process templates (api/erp/apiprocess), material design
// (api/erp/apipartsdesign) and a contract's design drawings (api/erp/apisalespact/uploadrawing).
package stubserver;

import stubserver.ErpServer.*;

import static stubserver.ErpServer.ok;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.*;

class ProduceModule {
    /** Plans (make_status 1 not started, 2 in progress, 3 done), their processes, car-type templates. */
    static final String PLANS = "makeplan", STEPS = "makeprocess", TEMPLATES = "process";
    static final String NO_DATE = "0000-00-00";
    /** The sale contracts (rows keyed by sale id), kept by the sale requests. */
    static final String SALES = "sale";

    static void register(ErpServer s) {
        s.route("GET", "api/erp/apimakeplan/search", r -> {
            int type = num(r.get("type", "1"));
            String kw = r.get("keyword", "").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : r.table(PLANS).values()) {
                Map<String, Object> out = plan(r, p);
                if (num(p.get("make_status")) == type && (kw.isEmpty() || (out.get("car_no") + " " + out.get("contacts_name")
                        + " " + out.get("car_type")).contains(kw))) rows.add(0, out);
            }
            return ErpServer.paged(r, rows);
        });
        s.route("GET", "api/erp/apimakeplan/countplan", r -> {
            int[] n = new int[4];
            for (Map<String, Object> p : r.table(PLANS).values()) n[num(p.get("make_status"))]++;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("not_started", n[1]);
            d.put("have_in_hand", n[2]);
            d.put("completed", n[3]);
            return d;
        });
        s.route("POST", "api/erp/apimakeplan/salemakestart", r -> {
            Map<String, Object> sale = row(r, SALES, r.get("saleid"), "合同不存在");
            if (num(sale.get("make_status")) == 1) throw new Fail("该合同已通知生产");
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("make_car_number", sale.getOrDefault("car_number", "1"));
            p.put("remark", "");
            addPlan(r, sale, p);
            return ok("已通知生产", null);
        });
        s.route("POST", "api/erp/apimakeplan/save", r -> {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("make_car_number", r.need("make_car_number", "请输入数量"));
            p.put("remark", r.get("remark", ""));
            addPlan(r, row(r, SALES, r.get("saleid"), "请选择销售合同"), p);
            return ok("添加成功", null);
        });
        s.route("POST", "api/erp/apimakeplan/{id}", r -> {
            Map<String, Object> p = row(r, PLANS, r.get("id"), "生产任务不存在");
            p.put("saleid", num(row(r, SALES, r.get("saleid"), "请选择销售合同").get("id")));
            p.put("make_car_number", r.need("make_car_number", "请输入数量"));
            p.put("remark", r.get("remark", ""));
            return ok("保存成功", null);
        });
        Handler start = r -> {
            Map<String, Object> p = row(r, PLANS, r.get("planid"), "生产任务不存在");
            if (num(p.get("make_status")) != 1) throw new Fail("该任务已开始");
            p.put("start_date", r.need("start_date", "请选择计划开工日期"));
            p.put("end_date", r.need("end_date", "请选择计划结束日期"));
            p.put("need_days", r.need("need_days", "请输入计划天数"));
            p.put("remark", r.get("remark", ""));
            steps(r, p);
            p.put("make_status", 2);
            return ok("已开始生产", null);
        };
        s.route("POST", "api/erp/apimakeplan/makestart", start);
        s.route("POST", "api/erp/apimakeplan/start", start);
        s.route("POST", "api/erp/apimakeplan/end", r -> {
            Map<String, Object> p = row(r, PLANS, r.get("planid"), "生产任务不存在");
            for (Map<String, Object> st : steps(r, p)) {
                st.put("speed_status", 1);
                if (NO_DATE.equals(st.get("start_date"))) st.put("start_date", today());
                if (NO_DATE.equals(st.get("end_date"))) st.put("end_date", today());
            }
            p.put("make_status", 3);
            p.put("end_date", today());
            return ok("生产已完成", null);
        });
        s.route("DELETE", "api/erp/apimakeplan/{id}", r -> {
            Map<String, Object> p = row(r, PLANS, r.get("id"), "生产任务不存在");
            r.table(STEPS).values().removeIf(st -> st.get("planid").equals(p.get("planid")));
            r.table(PLANS).remove(p.get("planid"));
            return ok("删除成功", null);
        });
        s.route("GET", "api/erp/apimakeplan/productlooksale", r -> row(r, SALES, r.get("spid"), "合同不存在"));
        s.route("GET", "api/erp/apicarstock/carstocklooksale", r -> row(r, SALES, r.get("spid"), "合同不存在"));

        s.route("GET", "api/erp/apimakeprocess/search", r -> page(steps(r, row(r, PLANS, r.get("planid"), "生产任务不存在"))));
        s.route("GET", "api/erp/apimakeprocess/{id}", r -> row(r, STEPS, r.get("id"), "工序不存在"));
        s.route("POST", "api/erp/apimakeprocess/save", r -> {
            Map<String, Object> p = row(r, PLANS, r.get("planid"), "生产任务不存在");
            List<Map<String, Object>> l = steps(r, p);
            Map<String, Object> st = step(p.get("planid"), p.get("ctid"), l.size() + 1);
            r.table(STEPS).add("id", fill(r, st));
            return ok("添加成功", null);
        });
        s.route("POST", "api/erp/apimakeprocess/{id}", r -> {
            fill(r, row(r, STEPS, r.get("id"), "工序不存在"));
            return ok("保存成功", null);
        });
        s.route("DELETE", "api//erp/apimakeprocess/{id}", r -> {
            r.table(STEPS).remove(num(row(r, STEPS, r.get("id"), "工序不存在").get("id")));
            return ok("删除成功", null);
        });
        s.route("POST", "api/erp/apimakeprocess/listorder", r -> order(r, STEPS));
        s.route("POST", "api/erp/apimakeprocess/updatespeedstatus", r -> {
            Map<String, Object> st = row(r, STEPS, r.get("id"), "工序不存在");
            int status = num(r.get("status"));
            if (status < 0 || status > 3) throw new Fail("状态错误");
            st.put("speed_status", status);
            if (status == 0) {
                st.put("start_date", NO_DATE);
                st.put("end_date", NO_DATE);
            } else if (NO_DATE.equals(st.get("start_date"))) st.put("start_date", today());
            if (status == 1) st.put("end_date", today());
            return ok("修改成功", null);
        });

        s.route("GET", "api/erp/apiprocess/search", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> t : r.table(TEMPLATES).values())
                if (t.get("ctid").equals(num(r.get("ctid")))) l.add(t);
            return page(sorted(l));
        });
        s.route("GET", "api/erp/apiprocess/{id}", r -> row(r, TEMPLATES, r.get("id"), "工序不存在"));
        s.route("POST", "api/erp/apiprocess/save", r -> {
            int ctid = num(r.need("ctid", "请选择车型"));
            int n = 0;
            for (Map<String, Object> t : r.table(TEMPLATES).values()) if (t.get("ctid").equals(ctid)) n++;
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("ctid", ctid);
            t.put("listorder", n + 1);
            t.put("more", "");
            r.table(TEMPLATES).add("id", fill(r, t));
            return ok("添加成功", null);
        });
        s.route("POST", "api/erp/apiprocess/{id}", r -> {
            fill(r, row(r, TEMPLATES, r.get("id"), "工序不存在"));
            return ok("保存成功", null);
        });
        s.route("DELETE", "api/erp/apiprocess/{id}", r -> {
            r.table(TEMPLATES).remove(num(row(r, TEMPLATES, r.get("id"), "工序不存在").get("id")));
            return ok("删除成功", null);
        });
        s.route("POST", "api/erp/apiprocess/listorder", r -> order(r, TEMPLATES));

        s.route("POST", "api/erp/apisalespact/uploadrawing", r -> {
            row(r, SALES, r.get("id"), "合同不存在").put("disign_drawing", r.get("url", ""));
            return ok("保存成功", null);
        });
        s.route("POST", "api/erp/apipartsdesign/designmateriel", r -> {
            Map<String, Object> sale = row(r, SALES, r.get("id"), "合同不存在");
            List<Map<String, String>> parts = ErpServer.GSON.fromJson(r.need("parts", "请选择配件"),
                    new TypeToken<List<Map<String, String>>>() { }.getType());
            Map<String, Object> d = r.table("design").computeIfAbsent(num(sale.get("id")), k -> new LinkedHashMap<>());
            d.put("saleid", sale.get("id"));
            for (String k : new String[]{"remark", "create_time", "picking_name", "picking_phone"})
                if (r.get(k) != null) d.put(k, r.get(k));
            r.table("designpart").values().removeIf(x -> x.get("saleid").equals(d.get("saleid")));
            for (Map<String, String> p : parts) {
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("saleid", d.get("saleid"));
                x.put("partsid", num(p.get("partsid")));
                x.put("part_name", p.get("part_name"));
                x.put("part_spec", p.get("part_spec"));
                x.put("need_number", num(p.get("need_number")));
                r.table("designpart").add("id", x);
            }
            sale.put("if_design", 1);
            return ok("保存成功", null);
        });
        s.route("POST", "api/erp/apipartsdesign/lookdesign", r -> {
            Map<String, Object> sale = row(r, SALES, r.get("id"), "合同不存在");
            Map<String, Object> d = r.table("design").get(num(sale.get("id")));
            if (d == null) throw new Fail("该合同还没有设计物料");
            List<Map<String, Object>> parts = new ArrayList<>();
            int count = 0, money = 0;
            for (Map<String, Object> x : r.table("designpart").values()) {
                if (!x.get("saleid").equals(d.get("saleid"))) continue;
                parts.add(x);
                count += num(x.get("need_number"));
                money += num(x.get("need_number")) * num(r.table("parts").getOrDefault(x.get("partsid"), x).get("unit_price"));
            }
            Map<String, Object> base = new LinkedHashMap<>();
            base.put("contract_no", sale.get("contract_no"));
            base.put("create_time", d.get("create_time"));
            base.put("mobile", d.get("picking_name"));
            base.put("count", count);
            base.put("money", money);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("base", base);
            data.put("part_info", parts);
            return data;
        });
        s.route("POST", "api/erp/apipartsdesign/deletedesign", r -> {
            Map<String, Object> sale = row(r, SALES, r.get("id"), "合同不存在");
            Set<Integer> ids = new HashSet<>();
            for (String v : r.need("vice_id", "请选择要删除的物料").split(",")) ids.add(num(v));
            if (!r.table("designpart").values().removeIf(x -> x.get("saleid").equals(sale.get("id")) && ids.contains(num(x.get("id")))))
                throw new Fail("物料不存在");
            return ok("删除成功", null);
        });
    }

    /** A new plan (not started) for a contract, numbered after it; marks the contract as sent to production. */
    private static void addPlan(Req r, Map<String, Object> sale, Map<String, Object> p) {
        p.put("saleid", num(sale.get("id")));
        p.put("ctid", num(sale.get("ctid")));
        p.put("car_no", sale.get("contract_no"));
        p.put("make_status", 1);
        for (String k : new String[]{"start_date", "end_date"}) p.put(k, NO_DATE);
        p.put("need_days", "");
        p.put("create_time", System.currentTimeMillis() / 1000);
        r.table(PLANS).add("planid", p);
        sale.put("make_status", 1);
        sale.put("car_status_new", "已下任务");
    }

    /** A plan row as the lists read it: with its contract's fields, car-type pictures and stock state. */
    private static Map<String, Object> plan(Req r, Map<String, Object> p) {
        Map<String, Object> out = new LinkedHashMap<>(p);
        out.remove("steps_copied");
        Map<String, Object> sale = r.table(SALES).getOrDefault(p.get("saleid"), Collections.emptyMap());
        Map<String, Object> ct = r.table("cartype").getOrDefault(p.get("ctid"), Collections.emptyMap());
        out.put("contacts_name", sale.getOrDefault("contacts_name", ""));
        out.put("sale_car_status", sale.getOrDefault("car_status", ""));
        out.put("car_type", sale.getOrDefault("car_type", ""));
        out.put("to_cargo_date", sale.getOrDefault("to_cargo_date", ""));
        out.put("ctmore", ct.getOrDefault("more", ""));
        int in = 0;
        for (Map<String, Object> car : r.table("carstockvice").values()) if (p.get("planid").equals(car.get("planid"))) in = 1;
        out.put("into_warehouse_status", in);
        return out;
    }

    /** A plan's processes in order; the first time, copied from its car type's templates. */
    private static List<Map<String, Object>> steps(Req r, Map<String, Object> p) {
        if (p.put("steps_copied", true) == null)
            for (Map<String, Object> t : sorted(new ArrayList<>(r.table(TEMPLATES).values())))
                if (t.get("ctid").equals(p.get("ctid"))) {
                    Map<String, Object> st = step(p.get("planid"), p.get("ctid"), num(t.get("listorder")));
                    for (String k : new String[]{"name", "need_days", "remark", "more"}) st.put(k, t.get(k));
                    r.table(STEPS).add("id", st);
                }
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> st : r.table(STEPS).values()) if (st.get("planid").equals(p.get("planid"))) l.add(st);
        return sorted(l);
    }

    private static Map<String, Object> step(Object planid, Object ctid, int order) {
        Map<String, Object> st = new LinkedHashMap<>();
        st.put("planid", planid);
        st.put("ctid", ctid);
        st.put("listorder", order);
        st.put("more", "");
        st.put("speed_status", 0);
        st.put("start_date", NO_DATE);
        st.put("end_date", NO_DATE);
        return st;
    }

    /** Stores a process's sent name, days and remark, and its picture when one is sent. */
    private static Map<String, Object> fill(Req r, Map<String, Object> st) {
        st.put("name", r.need("name", "请输入工序名称"));
        st.put("need_days", r.get("need_days", ""));
        st.put("remark", r.get("remark", ""));
        if (r.get("more") != null) st.put("more", r.get("more"));
        return st;
    }

    /** Sets listorder of the rows named in orderids ("7,4,9") to their place in it. */
    private static Reply order(Req r, String table) {
        String[] ids = r.need("orderids", "请选择工序").split(",");
        for (int i = 0; i < ids.length; i++) row(r, table, ids[i], "工序不存在").put("listorder", i + 1);
        return ok("排序成功", null);
    }

    private static List<Map<String, Object>> sorted(List<Map<String, Object>> l) {
        l.sort(Comparator.comparingInt(m -> num(m.get("listorder"))));
        return l;
    }

    private static Map<String, Object> page(List<Map<String, Object>> l) {
        return Collections.singletonMap("record", l);
    }

    private static Map<String, Object> row(Req r, String table, Object id, String msg) {
        Map<String, Object> row = r.table(table).get(num(id));
        if (row == null) throw new Fail(msg);
        return row;
    }

    /** A whole number stored or sent as a number or text; empty is 0. */
    static int num(Object v) {
        String t = v == null ? "" : String.valueOf(v).trim();
        if (t.matches("-?\\d+(\\.0+)?")) return (int) Double.parseDouble(t);
        if (t.isEmpty()) return 0;
        throw new Fail("数字格式错误: " + t);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
