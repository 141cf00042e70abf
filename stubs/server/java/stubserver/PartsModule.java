// Replaces the PHP server's parts catalogue (api/erp/apispareparts) and car stock
// (api/erp/apicarstock, api/erp/apicarstockvice) requests.
package stubserver;

import stubserver.ErpServer.*;

import static stubserver.ErpServer.ok;

import java.text.SimpleDateFormat;
import java.util.*;

class PartsModule {
    /** Table of the sale contracts (rows keyed by sale id) that car stock is entered for. */
    static final String SALES = "sale";

    static void register(ErpServer s) {
        s.route("GET", "api/erp/apispareparts/search", r -> {
            int parent = num(r.get("parentid", ""), "parentid");
            String kw = r.get("keyword", "").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : r.table("parts").values())
                if (p.get("parentid").equals(parent) && (kw.isEmpty() || (p.get("parts_name") + " " + p.get("parts_no")).contains(kw)))
                    rows.add(part(r, p));
            return ErpServer.paged(r, rows);
        });
        s.route("GET", "api/erp/apispareparts/{parts}", r -> part(r, row(r, "parts", r.get("parts"), "配件不存在")));
        s.route("POST", "api/erp/apispareparts/save", r -> {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("companyid", r.company().companyid);
            p.put("parentid", 0);
            p.put("spid", 0);
            p.put("more", "");
            p.put("create_time", System.currentTimeMillis() / 1000);
            r.table("parts").add("partsid", fill(r, p));
            return ok("添加成功", null);
        });
        s.route("POST", "api/erp/apispareparts/{parts}", r -> {
            fill(r, row(r, "parts", r.get("parts"), "配件不存在"));
            return ok("修改成功", null);
        });
        s.route("DELETE", "api/erp/apispareparts/{parts}", r -> {
            Map<String, Object> p = row(r, "parts", r.get("parts"), "配件不存在");
            for (Map<String, Object> c : r.table("parts").values())
                if (c.get("parentid").equals(p.get("partsid"))) throw new Fail("请先删除该配件的子级");
            r.table("parts").remove(p.get("partsid"));
            return ok("删除成功", null);
        });

        s.route("POST", "api/erp/apicarstock/save", r -> {
            Map<String, Object> sale = row(r, SALES, r.need("saleid", "请选择合同"), "合同不存在");
            int n = num(r.get("car_number", "1"), "car_number"), saleid = num(r.get("saleid"), "saleid");
            Map<String, Object> main = null;
            for (Map<String, Object> m : r.table("carstock").values()) if (m.get("saleid").equals(saleid)) main = m;
            List<Map<String, Object>> cars = main == null ? Collections.emptyList() : cars(r, main.get("csmainid"), -1);
            if (n < 1 || cars.size() + n > num(String.valueOf(sale.getOrDefault("car_number", "")), "car_number"))
                throw new Fail("入库数量超出合同车辆数");
            if (main == null) {
                main = new LinkedHashMap<>();
                main.put("companyid", r.company().companyid);
                main.put("saleid", saleid);
                main.put("create_time", System.currentTimeMillis() / 1000);
                r.table("carstock").add("csmainid", main);
            }
            for (int i = 1; i <= n; i++) {
                Map<String, Object> car = new LinkedHashMap<>();
                car.put("csmainid", main.get("csmainid"));
                car.put("companyid", main.get("companyid"));
                car.put("saleid", saleid);
                car.put("planid", num(r.get("planid", ""), "planid"));
                car.put("car_no", sale.get("contract_no") + "-" + (cars.size() + i));
                car.put("carry_car_status", 0);
                car.put("enter_stock_date", r.get("enter_stock_date", ""));
                car.put("out_car_date", "");
                car.put("remark", r.get("remark", ""));
                car.put("more", r.get("more", ""));
                car.put("create_time", System.currentTimeMillis() / 1000);
                r.table("carstockvice").add("csviceid", car);
            }
            return ok("入库成功", null);
        });
        s.route("GET", "api/erp/apicarstock/search", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : r.table("carstock").values()) {
                Map<String, Object> row = withSale(r, m);
                int in = cars(r, m.get("csmainid"), -1).size(), out = cars(r, m.get("csmainid"), 1).size();
                row.put("car_number", num(String.valueOf(row.get("car_number")), "car_number"));
                row.put("enter_number", in);
                row.put("out_number", out);
                row.put("stock_number", in - out);
                rows.add(0, row);
            }
            return ErpServer.paged(r, rows);
        });
        s.route("GET", "api/erp/apicarstock/nocars", r -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> car : cars(r, null, 0)) {
                String due = String.valueOf(car.get("to_cargo_date"));
                if (!due.isEmpty() && due.compareTo(today) <= 0) rows.add(car);
            }
            return ErpServer.paged(r, rows);
        });
        s.route("GET", "api/erp/apicarstockvice/search", r -> ErpServer.paged(r,
                cars(r, num(r.need("csmainid", "缺少库存记录"), "csmainid"), num(r.get("carry_car_status", "-1"), "carry_car_status"))));
        s.route("POST", "api/erp/apicarstockvice/outcars", r -> {
            String ids = r.need("csviceids", "请选择车辆");
            List<String> pick = Arrays.asList(ids.split(","));
            int done = 0;
            for (Map<String, Object> car : r.table("carstockvice").values())
                if (car.get("csmainid").equals(num(r.get("csmainid", ""), "csmainid")) && car.get("carry_car_status").equals(0)
                        && (ids.equals("all") || pick.contains(String.valueOf(car.get("csviceid"))))) {
                    car.put("carry_car_status", 1);
                    car.put("out_car_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                    done++;
                }
            if (done == 0) throw new Fail("没有可提取的车辆");
            return ok("提车成功", null);
        });
    }

    /** The row of a company table by its id, or a failure with msg. */
    static Map<String, Object> row(Req r, String table, String id, String msg) {
        Map<String, Object> row = r.table(table).get(num(id, "id"));
        if (row == null) throw new Fail(msg);
        return row;
    }

    /** A whole number sent as text; empty is 0. */
    static int num(String v, String name) {
        try {
            return v == null || v.trim().isEmpty() ? 0 : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(name + " 须为整数");
        }
    }

    /** Stores the sent form fields of a part; an empty spid or more keeps the stored one. */
    private static Map<String, Object> fill(Req r, Map<String, Object> p) {
        String parent = r.get("parentid", "");
        if (!parent.isEmpty()) {
            if (num(parent, "parentid") != 0) row(r, "parts", parent, "上级配件不存在");
            p.put("parentid", num(parent, "parentid"));
        }
        if (!r.get("spid", "").isEmpty()) p.put("spid", num(r.get("spid"), "spid"));
        if (!r.get("more", "").isEmpty()) p.put("more", r.get("more"));
        p.put("parts_name", r.need("parts_name", "请输入配件名称"));
        for (String k : new String[]{"parts_no", "specification", "metering", "remark"}) p.put(k, r.get(k, ""));
        for (String k : new String[]{"unit_price", "upper_limit", "lower_limit"}) p.put(k, num(r.get(k, ""), k));
        return p;
    }

    /** A part as the app reads it, with its supplier's name. */
    private static Map<String, Object> part(Req r, Map<String, Object> p) {
        Map<String, Object> out = new LinkedHashMap<>(p);
        Map<String, Object> sp = r.table("supplier").get(p.get("spid"));
        out.put("supplier_name", sp == null ? "" : String.valueOf(sp.get("supplier_name")));
        return out;
    }

    /** A car stock row with the fields of its sale contract. */
    private static Map<String, Object> withSale(Req r, Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>(row), sale = r.table(SALES).getOrDefault(row.get("saleid"), Collections.emptyMap());
        for (String k : new String[]{"contract_no", "car_number", "car_type", "signed_date", "to_cargo_date", "car_color", "car_color1",
                "car_color2", "specification"})
            out.put(k, sale.getOrDefault(k, ""));
        return out;
    }

    /** The cars of one stock record (all records when csmainid is null), of one pick-up status (-1: any). */
    static List<Map<String, Object>> cars(Req r, Object csmainid, int status) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> car : r.table("carstockvice").values())
            if ((csmainid == null || car.get("csmainid").equals(csmainid)) && (status < 0 || car.get("carry_car_status").equals(status)))
                l.add(withSale(r, car));
        return l;
    }
}
