// Replaces the PHP server's clients and their consult records (api/erp/apicustomer), suppliers
// (api/erp/apisupplier), purchase orders (api/erp/apierppurchasemain) and the issue and return of a
// contract's designed parts (api/erp/apipartsdesign designlist, designoperation*, matterback*).
package stubserver;

import stubserver.ErpServer.*;

import static stubserver.ErpServer.ok;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.*;

/**
 * Registers routes on an ErpServer that answer the client, supplier, purchase-order and
 * part-requisition requests. Each handler reads and changes tables reached through Req.table, and
 * reports bad input by throwing Fail with the text shown to the user. The private helpers carry
 * the common steps: row fetches a record by numeric id, fill checks a unique field and copies
 * request fields, child parses the posted part lines, and lines and find pick a requisition's
 * designed parts. The issue and return handlers check every posted line before they change any
 * row, then update receive_number or back_number together with the stock rows kept by
 * WarehouseModule.
 */
class ClientModule {
    /** Tables of other modules read here: sale contracts, parts and the contracts' designs; stock is WarehouseModule's. */
    static final String SALES = "sale", PARTS = "parts", DESIGN = "design", DESIGN_PARTS = "designpart";
    /**
     * Client fields that fill copies from the request, trimmed, with a missing one stored as empty
     * text; supplier uses the same list after supplier_name.
     */
    static final String[] CLIENT = {"contacts_name", "contacts_mobile", "region", "address", "remark", "more"};

    /**
     * Each handler returns its result (ok text, a row, a list or a page) or throws Fail; num and
     * row throw Fail too, so an id that is not a number ends the request.
     */
    static void register(ErpServer s) {
        // ---- clients: type 1 once a sale contract has the client's mobile, else 0 (consulting)
        s.route("GET", "api/erp/apicustomer/search", r -> {
            // An empty type keeps both kinds of client; an empty keyword after trimming matches
            // every row in has.
            String type = r.get("type", ""), kw = r.get("keyword", "").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : r.table("customer").values()) {
                boolean bought = false;
                // A client counts as bought when any sale carries the same mobile, so one matching
                // contract turns type 0 into 1; every sale is scanned for every client.
                for (Map<String, Object> sale : r.table(SALES).values())
                    bought |= c.get("contacts_mobile").equals(sale.get("contacts_mobile"));
                if ((type.isEmpty() || type.equals(bought ? "1" : "0")) && has(c, kw, "contacts_name", "contacts_mobile")) rows.add(c);
            }
            return ErpServer.paged(r, rows);
        });
        s.route("POST", "api/erp/apicustomer/save", r -> {
            // fill checks the mobile against every stored client before add gives the new row its
            // ctid, so a duplicate leaves the table unchanged.
            r.table("customer").add("ctid", client(r, new LinkedHashMap<>()));
            return ok("添加成功", null);
        });
        // Returns the stored row itself; a client id that is not a number fails in num before the
        // lookup.
        s.route("GET", "api/erp/apicustomer/{client}", r -> row(r, "customer", r.get("client"), "客户不存在"));
        s.route("POST", "api/erp/apicustomer/{client}", r -> {
            // Edits the stored row in place; fill skips this row in its duplicate check, so
            // keeping the same mobile is allowed, while fields left out of the request become
            // empty.
            client(r, row(r, "customer", r.get("client"), "客户不存在"));
            return ok("修改成功", null);
        });
        s.route("DELETE", "api/erp/apicustomer/{client}", r -> {
            Object id = row(r, "customer", r.get("client"), "客户不存在").get("ctid");
            // Removing the client also drops its consult records, matched by the ctid object taken
            // from the row; sale contracts are left as they are.
            r.table("customer").remove(id);
            r.table("consult").values().removeIf(c -> c.get("ctid").equals(id));
            return ok("删除成功", null);
        });
        s.route("POST", "api/erp/apicustomer/consultadd", r -> {
            Map<String, Object> c = new LinkedHashMap<>();
            // The row's own ctid is stored rather than the request text, so it has the same type
            // as the value that consults and delete compare with.
            c.put("ctid", row(r, "customer", r.need("ctid", "请选择客户"), "客户不存在").get("ctid"));
            String date = r.need("consult_time", "请选择咨询日期");
            // A bare day without a time gets midnight appended, so every consult_time has the same
            // shape and the text sort in consults orders them by time.
            c.put("consult_time", date.contains(" ") ? date : date + " 00:00:00");
            c.put("remark", r.need("remark", "请输入咨询内容"));
            r.table("consult").add("id", c);
            return ok("添加成功", null);
        });
        s.route("GET", "api/erp/apicustomer/consults", r -> {
            Object id = row(r, "customer", r.need("ctid", "请选择客户"), "客户不存在").get("ctid");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : r.table("consult").values()) if (c.get("ctid").equals(id)) rows.add(c);
            // Newest first: b is compared with a, on the text of consult_time.
            rows.sort((a, b) -> String.valueOf(b.get("consult_time")).compareTo(String.valueOf(a.get("consult_time"))));
            return ErpServer.paged(r, rows);
        });

        // ---- suppliers
        s.route("GET", "api/erp/apisupplier/search", r -> {
            String kw = r.get("keyword", "").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> sp : r.table("supplier").values())
                if (has(sp, kw, "supplier_name", "contacts_name", "contacts_mobile")) rows.add(sp);
            return ErpServer.paged(r, rows);
        });
        s.route("POST", "api/erp/apisupplier/save", r -> {
            r.table("supplier").add("spid", supplier(r, new LinkedHashMap<>()));
            return ok("添加成功", null);
        });
        s.route("GET", "api/erp/apisupplier/{supplier}", r -> row(r, "supplier", r.get("supplier"), "供应商不存在"));
        s.route("POST", "api/erp/apisupplier/{supplier}", r -> {
            supplier(r, row(r, "supplier", r.get("supplier"), "供应商不存在"));
            return ok("修改成功", null);
        });
        s.route("DELETE", "api/erp/apisupplier/{supplier}", r -> {
            Object id = row(r, "supplier", r.get("supplier"), "供应商不存在").get("spid");
            // A supplier still referenced by any part's spid cannot be deleted; the check runs
            // before the remove.
            for (Map<String, Object> p : r.table(PARTS).values())
                if (id.equals(p.get("spid"))) throw new Fail("该供应商还有配件，不能删除");
            r.table("supplier").remove(id);
            return ok("删除成功", null);
        });

        // ---- purchase orders: status 0 pending, 1 agreed, 2 refused
        s.route("POST", "api/erp/apierppurchasemain/defaultpurchase", r -> {
            // The parts under their lower limit, each proposed up to its upper limit.
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : r.table(PARTS).values()) {
                // Stock comes from WarehouseModule's row for the part; a part exactly at its lower
                // limit is not proposed.
                int stock = num(WarehouseModule.stock(r, p.get("partsid")).get("stock_number"));
                if (stock >= num(p.get("lower_limit"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("partsid", p.get("partsid"));
                m.put("part_name", p.get("parts_name"));
                m.put("part_spec", p.get("specification"));
                m.put("unit_price", num(p.get("unit_price")));
                // Proposes enough to reach the upper limit, at least one: upper 50 and stock 8
                // give 42, while an upper limit at or below the stock still gives 1.
                m.put("default_number", Math.max(1, num(p.get("upper_limit")) - stock));
                m.put("check", 1);
                m.put("remark", p.getOrDefault("remark", ""));
                m.put("more", p.getOrDefault("more", ""));
                rows.add(m);
            }
            return rows;
        });
        s.route("POST", "api/erp/apierppurchasemain/addpurchase", r -> {
            List<Map<String, Object>> lines = new ArrayList<>();
            // Every posted line is checked and copied before the order exists, so an unknown part
            // or a count of zero or less adds nothing.
            for (Map<String, String> c : child(r)) {
                Map<String, Object> p = row(r, PARTS, c.get("partsid"), "配件不存在"), l = new LinkedHashMap<>();
                int n = num(c.get("operation_number"));
                if (n <= 0) throw new Fail("采购数量必须大于0");
                l.put("partsid", p.get("partsid"));
                l.put("parts_name", p.get("parts_name"));
                l.put("specification", p.get("specification"));
                l.put("operation_number", n);
                lines.add(l);
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("eoperation_name", r.need("eoperation_name", "请选择提交人"));
            o.put("eoperation_phone", r.get("eoperation_phone", ""));
            // The totals are taken as sent, not recomputed from the lines; all_money stays text
            // while all_count goes through num.
            o.put("all_count", num(r.get("all_number", "0")));
            o.put("all_money", r.get("all_money", "0"));
            o.put("remark", r.get("remark", ""));
            o.put("status", 0);
            o.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            // add assigns the order's id, which purchase_no needs, so the number is set only after
            // adding: id 7 gives CG, the day as yyyyMMdd, then 0007.
            r.table("purchase").add("id", o);
            o.put("purchase_no", "CG" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", num(o.get("id"))));
            for (Map<String, Object> l : lines) {
                // Each line is linked to its order through pid, the same id object that
                // purchaseinfo compares with.
                l.put("pid", o.get("id"));
                r.table("purchasepart").add("id", l);
            }
            return ok("提交成功", null);
        });
        s.route("POST", "api/erp/apierppurchasemain/purchaselist", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : r.table("purchase").values())
                if (String.valueOf(o.get("status")).equals(r.get("status", "0"))) rows.add(0, o);
            return ErpServer.paged(r, rows);
        });
        s.route("POST", "api/erp/apierppurchasemain/purchaseinfo", r -> {
            Object id = row(r, "purchase", r.get("id"), "采购单不存在").get("id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> l : r.table("purchasepart").values()) if (l.get("pid").equals(id)) rows.add(l);
            return rows;
        });
        s.route("POST", "api/erp/apierppurchasemain/examinepurchase", r -> {
            Map<String, Object> o = row(r, "purchase", r.get("id"), "采购单不存在");
            String status = r.get("status", "");
            // Only 1 or 2 is accepted, and only a pending order (status 0) can change, so a second
            // review of the same order fails.
            if (!status.equals("1") && !status.equals("2")) throw new Fail("审核状态错误");
            if (num(o.get("status")) != 0) throw new Fail("该采购单已审核");
            o.put("status", num(status));
            return ok(status.equals("1") ? "已同意" : "已拒绝", null);
        });

        // ---- issue of a contract's designed parts (receive_number) and their return to stock (back_number)
        s.route("GET", "api/erp/apipartsdesign/designlist", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> d : r.table(DESIGN).values()) rows.add(design(r, d));
            // Pages the summaries, then answers with only the record part of the page.
            return ErpServer.paged(r, rows).get("record");
        });
        s.route("GET", "api/erp/apipartsdesign/designoperation", r -> {
            int status = num(r.get("status", "0"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> x : lines(r, r.get("id"))) {
                int got = num(x.get("receive_number")), need = num(x.get("need_number"));
                // A line's status is 0 when nothing was received, 1 when part of it, 2 when all:
                // need 5 with 3 received is status 1.
                if (status == (got == 0 ? 0 : got < need ? 1 : 2)) rows.add(line(r, x));
            }
            return rows;
        });
        s.route("POST", "api/erp/apipartsdesign/designoperationlist", r -> {
            List<Map<String, Object>> lines = lines(r, r.get("id"));
            Map<Map<String, Object>, Integer> take = new LinkedHashMap<>();
            // First pass only checks and collects; no count or stock changes until every line has
            // passed, so one bad line leaves everything as it was.
            for (Map<String, String> c : child(r)) {
                Map<String, Object> x = find(lines, c.get("partsid")), p = row(r, PARTS, c.get("partsid"), "配件不存在");
                int n = num(c.get("operation_number"));
                // Received plus this issue may not exceed the design: need 10 with 6 received
                // allows at most 4 more.
                if (n <= 0 || num(x.get("receive_number")) + n > num(x.get("need_number"))) throw new Fail(x.get("part_name") + " 领取数量超出设计数量");
                // Stock is checked against the stock row as it stands before this request.
                if (num(WarehouseModule.stock(r, p.get("partsid")).get("stock_number")) < n) throw new Fail(x.get("part_name") + " 库存不足");
                take.put(x, n);
            }
            // Second pass: raises each line's receive_number and lowers the part's stock by the
            // same count.
            for (Map.Entry<Map<String, Object>, Integer> e : take.entrySet()) {
                e.getKey().put("receive_number", num(e.getKey().get("receive_number")) + e.getValue());
                Map<String, Object> st = WarehouseModule.stock(r, num(e.getKey().get("partsid")));
                st.put("stock_number", num(st.get("stock_number")) - e.getValue());
            }
            // Records the picker's name, phone and bill_date on the requisition named by id.
            picked(r, "picking");
            return ok("领料成功", null);
        });
        // status "1": the requisitions whose parts were taken, at least in part
        s.route("GET", "api/erp/apipartsdesign/matterbacklist", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> d : r.table(DESIGN).values()) {
                boolean got = false;
                // A requisition is listed when at least one of its lines has received anything.
                for (Map<String, Object> x : lines(r, d.get("saleid"))) got |= num(x.get("receive_number")) > 0;
                if (got) rows.add(design(r, d));
            }
            return ErpServer.paged(r, rows).get("record");
        });
        s.route("GET", "api/erp/apipartsdesign/matterbackpartlist", r -> {
            // need_number here is what may go back (all received), or what went back (back_status 2).
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> x : lines(r, r.get("id"))) {
                if (num(x.get("receive_number")) == 0) continue;
                Map<String, Object> m = line(r, x);
                boolean back = x.containsKey("back_number");
                // back_status is 2 once a return was recorded for the line, 1 while it may still
                // go back.
                m.put("back_status", back ? "2" : "1");
                m.put("need_number", back ? x.get("back_number") : x.get("receive_number"));
                rows.add(m);
            }
            return rows;
        });
        s.route("POST", "api/erp/apipartsdesign/matterback", r -> {
            // This route names the requisition by pid; picked falls back to pid when no id is
            // sent.
            List<Map<String, Object>> lines = lines(r, r.get("pid"));
            Map<Map<String, Object>, Integer> back = new LinkedHashMap<>();
            List<Map<String, Object>> bill = new ArrayList<>();
            for (Map<String, String> c : child(r)) {
                Map<String, Object> x = find(lines, c.get("partsid"));
                int n = num(c.get("operation_number"));
                // Each line can be returned once: a recorded back_number refuses any later return.
                if (x.containsKey("back_number")) throw new Fail(x.get("part_name") + " 已回库");
                // The count returned may not exceed what was received: 4 received allows 1 to 4.
                if (n <= 0 || n > num(x.get("receive_number"))) throw new Fail(x.get("part_name") + " 回库数量超出领取数量");
                back.put(x, n);
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("partsid", num(x.get("partsid")));
                l.put("operation_number", n);
                // The price is the part's unit_price, or the line's own when the part no longer
                // exists, cut to a whole number by num.
                l.put("eoperation_price", num(r.table(PARTS).getOrDefault(num(x.get("partsid")), x).get("unit_price")));
                bill.add(l);
            }
            // The return bill goes to WarehouseModule.store as kind back after every line has
            // passed its checks and before back_number and stock change here.
            WarehouseModule.store(r, "back", bill);
            for (Map.Entry<Map<String, Object>, Integer> e : back.entrySet()) {
                e.getKey().put("back_number", e.getValue());
                Map<String, Object> st = WarehouseModule.stock(r, num(e.getKey().get("partsid")));
                st.put("stock_number", num(st.get("stock_number")) + e.getValue());
            }
            picked(r, "back");
            return ok("回库成功", null);
        });
    }

    private static Map<String, Object> client(Req r, Map<String, Object> c) {
        r.need("contacts_name", "请输入联系人姓名");
        r.need("contacts_mobile", "请输入联系人电话");
        return fill(r, "customer", c, CLIENT, "contacts_mobile", "该客户已存在");
    }

    private static Map<String, Object> supplier(Req r, Map<String, Object> sp) {
        // Supplier keys are supplier_name followed by the client fields, seven in all; the
        // supplier name is the unique one.
        String[] keys = new String[CLIENT.length + 1];
        keys[0] = "supplier_name";
        System.arraycopy(CLIENT, 0, keys, 1, CLIENT.length);
        r.need("supplier_name", "请输入供应商名称");
        r.need("contacts_mobile", "请输入联系人电话");
        return fill(r, "supplier", sp, keys, "supplier_name", "该供应商已存在");
    }

    /** Sets the keys from the request; the (required) field `unique` must differ from the other rows'. */
    private static Map<String, Object> fill(Req r, String table, Map<String, Object> row, String[] keys, String unique, String dup) {
        // The request value is trimmed before comparing, as stored values are, so a name with
        // extra spaces still counts as a duplicate.
        for (Map<String, Object> o : r.table(table).values())
            if (o != row && o.get(unique).equals(r.get(unique).trim())) throw new Fail(dup);
        // Every key is written, so on an edit a field left out of the request is cleared to empty
        // text.
        for (String k : keys) row.put(k, r.get(k, "").trim());
        return row;
    }

    /** Whether the keyword (empty: any) is in one of the fields. */
    private static boolean has(Map<String, Object> row, String kw, String... keys) {
        // A missing field reads as the text null, which a keyword such as nu would match; an empty
        // keyword matches any row.
        for (String k : keys) if (String.valueOf(row.get(k)).contains(kw)) return true;
        return false;
    }

    /** The `child` field: a JSON array of {partsid, operation_number}. */
    private static List<Map<String, String>> child(Req r) {
        // The JSON text is parsed as a list of string maps; an empty array or null fails the same
        // way a missing field does.
        List<Map<String, String>> l = ErpServer.GSON.fromJson(r.need("child", "请选择配件"), new TypeToken<List<Map<String, String>>>() { }.getType());
        if (l == null || l.isEmpty()) throw new Fail("请选择配件");
        return l;
    }

    /** A requisition (a contract's design) as the lists read it. */
    private static Map<String, Object> design(Req r, Map<String, Object> d) {
        // A requisition whose contract is gone is still listed, with empty contract fields.
        Map<String, Object> sale = r.table(SALES).getOrDefault(num(d.get("saleid")), Collections.emptyMap()), m = new LinkedHashMap<>();
        int count = 0, money = 0;
        for (Map<String, Object> x : lines(r, d.get("saleid"))) {
            count += num(x.get("need_number"));
            // Money sums need times the part's whole price: lines of 2 at 15 and 3 at 4 give count
            // 5 and money 42.
            money += num(x.get("need_number")) * num(r.table(PARTS).getOrDefault(num(x.get("partsid")), x).get("unit_price"));
        }
        // The requisition id is the contract's saleid.
        m.put("id", num(d.get("saleid")));
        m.put("contract_no", sale.getOrDefault("contract_no", ""));
        m.put("car_number", sale.getOrDefault("car_number", ""));
        m.put("create_time", d.getOrDefault("create_time", ""));
        m.put("mobile", d.getOrDefault("picking_phone", ""));
        m.put("user_nickname", d.getOrDefault("picking_name", ""));
        m.put("count", count);
        m.put("money", money);
        m.put("more", sale.getOrDefault("more", ""));
        return m;
    }

    /** The designed parts of the contract `saleid` (the requisition id). */
    private static List<Map<String, Object>> lines(Req r, Object saleid) {
        // Fails when the contract has no design; every requisition route reaches its lines through
        // here.
        if (!r.table(DESIGN).containsKey(num(saleid))) throw new Fail("领料单不存在");
        List<Map<String, Object>> l = new ArrayList<>();
        // saleid is compared as a number, so text 3 and number 3 match.
        for (Map<String, Object> x : r.table(DESIGN_PARTS).values()) if (num(x.get("saleid")) == num(saleid)) l.add(x);
        return l;
    }

    private static Map<String, Object> find(List<Map<String, Object>> lines, String partsid) {
        for (Map<String, Object> x : lines) if (num(x.get("partsid")) == num(partsid)) return x;
        throw new Fail("该单据没有此配件");
    }

    /** A designed part with its received count and the part's pictures. */
    private static Map<String, Object> line(Req r, Map<String, Object> x) {
        // A copy, so the changes below do not touch the stored line; receive_number becomes a
        // number, 0 when never set.
        Map<String, Object> m = new LinkedHashMap<>(x);
        m.put("receive_number", num(x.get("receive_number")));
        // Pictures come from the part's more field, or empty text when the part is gone.
        m.put("more", r.table(PARTS).getOrDefault(num(x.get("partsid")), Collections.emptyMap()).getOrDefault("more", ""));
        return m;
    }

    /** Keeps who took (or brought back) the parts and when, on the requisition. */
    private static void picked(Req r, String prefix) {
        // The requisition is found by id, or by pid when no id is sent.
        Map<String, Object> d = r.table(DESIGN).get(num(r.get("id", r.get("pid"))));
        // For returns the names go to back_name and back_phone but are still read from
        // picking_name and picking_phone; the date goes to picking_date or back_date.
        d.put(prefix.equals("picking") ? "picking_name" : "back_name", r.get("picking_name", ""));
        d.put(prefix.equals("picking") ? "picking_phone" : "back_phone", r.get("picking_phone", ""));
        d.put(prefix + "_date", r.get("bill_date", ""));
    }

    private static Map<String, Object> row(Req r, String table, Object id, String msg) {
        // Keys are looked up as whole numbers, so the id is passed through num first.
        Map<String, Object> row = r.table(table).get(num(id));
        if (row == null) throw new Fail(msg);
        return row;
    }

    /** A whole number stored or sent as a number or text; empty is 0. */
    static int num(Object v) {
        String t = v == null ? "" : String.valueOf(v).trim();
        // Text such as 12, -3 or 12.9 passes and is cut toward zero, 12.9 giving 12; other text,
        // including 1e3, fails below, while null or blank gives 0.
        if (t.matches("-?\\d+(\\.\\d+)?")) return (int) Double.parseDouble(t);
        if (t.isEmpty()) return 0;
        throw new Fail("数字格式错误: " + t);
    }
}
