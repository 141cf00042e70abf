// Replaces the PHP server's parts stock requests: the stock list (api/erp/apipartsstock), stock-in,
// stock-out and stocktake bills (api/erp/apipartsstockop) with their lines (api/erp/apipartsstockvice),
// the parts a stock-in picks from (api/erp/apispareparts/getsecond) and the cars in production.
package stubserver;

import stubserver.ErpServer.*;

import static stubserver.ErpServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.*;

class WarehouseModule {
    /** Stock per part (rows keyed by partsid), bills (type enter, out, inventory or back) and bill lines. */
    static final String STOCK = "partsstock", BILLS = "partsstockop", LINES = "partsstockvice";

    static void register(ErpServer s) {
        s.route("GET", "api/erp/apipartsstock/search", WarehouseModule::stockList);
        s.route("GET", "api/erp/apispareparts/getsecond", WarehouseModule::stockList);
        s.route("POST", "api/erp/apipartsstockop/openterstock", r -> bill(r, "enter", "入库成功"));
        s.route("POST", "api/erp/apipartsstockop/opoutstock", r -> bill(r, "out", "出库成功"));
        s.route("POST", "api/erp/apipartsstockop/opinventorystock", r -> bill(r, "inventory", "盘点成功"));
        // status 回库: the parts brought back to stock (api/erp/apipartsdesign/matterback)
        s.route("GET", "api/erp/apipartsstockop/enterstocks", r -> bills(r, "回库".equals(r.get("status", "")) ? "back" : "enter"));
        s.route("GET", "api/erp/apipartsstockop/outstocks", r -> bills(r, "out"));
        s.route("GET", "api/erp/apipartsstockop/inventorystocks", r -> bills(r, "inventory"));
        s.route("GET", "api/erp/apipartsstockvice/index", r -> {
            int id = num(r.need("psmainid", "缺少单据"), "psmainid");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> l : r.table(LINES).values())
                if (l.get("psmainid").equals(id)) {
                    Map<String, Object> out = new LinkedHashMap<>(l);
                    Map<String, Object> p = r.table("parts").getOrDefault(l.get("partsid"), Collections.emptyMap());
                    out.put("parts_name", p.getOrDefault("parts_name", ""));
                    out.put("metering", p.getOrDefault("metering", ""));
                    out.put("unit_price", l.get("eoperation_price"));
                    rows.add(out);
                }
            return rows;
        });
        s.route("POST", "api/erp/apimakeplan/inprocesscar", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : r.table("makeplan").values())
                if (String.valueOf(p.get("make_status")).equals("2")) {
                    Map<String, Object> car = new LinkedHashMap<>();
                    car.put("planid", p.get("planid"));
                    car.put("car_no", String.valueOf(p.get("car_no")));
                    rows.add(car);
                }
            return Collections.singletonMap("record", rows);
        });
    }

    /** A part's stock row, made empty on first use. */
    static Map<String, Object> stock(Req r, Object partsid) {
        return r.table(STOCK).computeIfAbsent((Integer) partsid, k -> {
            Map<String, Object> st = new LinkedHashMap<>();
            for (String f : new String[]{"stock_number", "enter_number", "out_number", "inventory_number"}) st.put(f, 0);
            return st;
        });
    }

    /** The parts under a top-level part, with their stock; `first` holds the top-level parts. */
    private static Object stockList(Req r) {
        String kw = r.get("keyword", "").trim(), spid = r.get("spid", ""), from = r.get("start_time", ""), to = r.get("end_time", "");
        List<Map<String, Object>> rows = new ArrayList<>(), first = new ArrayList<>();
        for (Map<String, Object> p : r.table("parts").values()) {
            if (p.get("parentid").equals(0)) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("partsid", p.get("partsid"));
                f.put("parts_name", p.get("parts_name"));
                first.add(f);
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>(p);
            row.putAll(stock(r, p.get("partsid")));
            String day = date(row.get("create_time"));
            if (!kw.isEmpty() && !(p.get("parts_name") + " " + p.get("parts_no")).contains(kw)
                    || !spid.isEmpty() && !spid.equals(String.valueOf(p.get("spid")))
                    || !from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
            Map<String, Object> sp = r.table("supplier").get(p.get("spid"));
            row.put("supplier_name", sp == null ? "" : String.valueOf(sp.get("supplier_name")));
            row.put("parts_remark", p.get("remark"));
            row.put("parts_more", p.get("more"));
            rows.add(row);
        }
        sort(rows, r.get("order", ""), "create_time");
        Map<String, Object> d = ErpServer.paged(r, rows);
        d.put("first", first);
        return d;
    }

    /** Stores a bill from its `child` lines and changes the stock of each part. */
    private static Object bill(Req r, String type, String msg) {
        List<Map<String, Object>> lines = new ArrayList<>();
        try {
            for (JsonElement e : new JsonParser().parse(r.need("child", "请添加配件信息")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> l = new LinkedHashMap<>();
                Map<String, Object> p = row(r, "parts", text(o, "partsid"), "配件不存在");
                l.put("partsid", p.get("partsid"));
                l.put("operation_number", num(text(o, "operation_number"), "operation_number"));
                l.put("eoperation_price", text(o, "eoperation_price").isEmpty() ? 0 : Double.parseDouble(text(o, "eoperation_price")));
                l.put("remark", text(o, "remark"));
                l.put("more", text(o, "more"));
                int n = (Integer) l.get("operation_number");
                if (n < 0 || n == 0 && !type.equals("inventory")) throw new Fail(p.get("parts_name") + " 数量须大于0");
                if (type.equals("out") && n > (Integer) stock(r, p.get("partsid")).get("stock_number"))
                    throw new Fail(p.get("parts_name") + " 库存不足");
                lines.add(l);
            }
        } catch (IllegalStateException | NumberFormatException | com.google.gson.JsonParseException e) {
            throw new Fail("配件信息格式错误");
        }
        if (lines.isEmpty()) throw new Fail("请添加配件信息");
        store(r, type, lines);
        for (Map<String, Object> l : lines) {
            Map<String, Object> st = stock(r, l.get("partsid"));
            int n = (Integer) l.get("operation_number"), have = (Integer) st.get("stock_number");
            String f = type + "_number";
            st.put(f, type.equals("inventory") ? n : (Integer) st.get(f) + n);
            st.put("stock_number", type.equals("enter") ? have + n : type.equals("out") ? have - n : n);
        }
        return ok(msg, null);
    }

    /** Stores a bill of this type (enter, out, inventory or back) from the request's fields, with its lines. */
    static void store(Req r, String type, List<Map<String, Object>> lines) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("type", type);
        b.put("spid", num(r.get("spid", ""), "spid"));
        b.put("bill_date", r.need("bill_date", "请选择日期"));
        for (String k : new String[]{"remark", "more", "eoperationid", "eoperation_name", "eoperation_phone", "picking_name",
                "picking_phone", "car_no"}) b.put(k, r.get(k, ""));
        b.put("create_time", System.currentTimeMillis() / 1000);
        r.table(BILLS).add("psmainid", b);
        for (Map<String, Object> l : lines) {
            l.put("psmainid", b.get("psmainid"));
            r.table(LINES).add("id", l);
        }
    }

    /** Bills of one type, filtered by supplier and bill date range, newest first unless ordered. */
    private static Object bills(Req r, String type) {
        String spid = r.get("spid", ""), from = r.get("start_time", ""), to = r.get("end_time", ""), kw = r.get("keyword", "").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> b : r.table(BILLS).values()) {
            String day = String.valueOf(b.get("bill_date"));
            if (!b.get("type").equals(type) || !spid.isEmpty() && !spid.equals(String.valueOf(b.get("spid")))
                    || !from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0
                    || !kw.isEmpty() && !String.valueOf(b.get("remark")).contains(kw)) continue;
            Map<String, Object> out = new LinkedHashMap<>(b);
            Map<String, Object> sp = r.table("supplier").get(b.get("spid"));
            out.put("supplier_name", sp == null ? "" : String.valueOf(sp.get("supplier_name")));
            rows.add(0, out);
        }
        sort(rows, r.get("order", ""), "bill_date");
        return ErpServer.paged(r, rows);
    }

    /** Orders rows by "+field" (oldest first) or "-field" (newest first); others keep their order. */
    private static void sort(List<Map<String, Object>> rows, String order, String field) {
        if (!order.equals("+" + field) && !order.equals("-" + field)) return;
        rows.sort(Comparator.comparing(m -> String.valueOf(m.get(field))));
        if (order.startsWith("-")) Collections.reverse(rows);
    }

    private static int num(String v, String name) {
        try {
            return v == null || v.trim().isEmpty() ? 0 : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(name + " 须为整数");
        }
    }

    private static Map<String, Object> row(Req r, String table, String id, String msg) {
        Map<String, Object> row = r.table(table).get(num(id, "id"));
        if (row == null) throw new Fail(msg);
        return row;
    }

    private static String text(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static String date(Object seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(((Number) seconds).longValue() * 1000));
    }
}
