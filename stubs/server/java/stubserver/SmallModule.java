// Replaces the PHP server's brand models, car types, accounts, roles and their menus, operators and
// salesmen, cities, after-sales records, reports and the stock warning.
package stubserver;

import stubserver.ErpServer.*;

import static stubserver.ErpServer.ok;
import static stubserver.ErpServer.paged;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;

public class SmallModule {
    /** The role menus: id, parent id, title and the permission name that permissionslist gives. */
    static final String[][] MENU = {
            {"1", "0", "销售合同", "erp/apisalespact"}, {"2", "1", "新增合同", "erp/apisalespact/getNo"},
            {"3", "0", "生产计划", "erp/apimakeplan"}, {"4", "3", "开始生产", "erp/apimakeplan/salemakestart"},
            {"5", "3", "生产进度", "erp/apimakeprocess/search"}, {"6", "0", "仓库", "erp/apipartsstock"},
            {"7", "6", "配件库存", "erp/apipartsstock/search"}, {"8", "7", "库存预警", "erp/apipartsstock/partsstockwarning"},
            {"9", "6", "出入库", "erp/apipartsstockop"}, {"10", "9", "配件入库", "erp/apipartsstockop/enterstocks"},
            {"11", "9", "配件出库", "erp/apipartsstockop/outstocks"}, {"12", "9", "配件盘点", "erp/apipartsstockop/inventorystocks"},
            {"13", "6", "配件资料", "erp/apispareparts/search"}, {"14", "6", "供应商", "erp/apisupplier/search"},
            {"15", "6", "采购单", "erp/apierppurchasemain/purchaselist"}, {"16", "6", "设计领料", "erp/apipartsdesign"},
            {"17", "16", "设计单", "erp/apipartsdesign/designlist"}, {"18", "16", "查看设计", "erp/apipartsdesign/lookdesign"},
            {"19", "16", "退料", "erp/apipartsdesign/matterbacklist"}, {"20", "0", "报表", "erp/apireport/alldayreport"}};

    /** Provinces (letter first) with their cities and districts. */
    static final String[] CITIES = {
            "B北京:北京市=东城区,西城区,朝阳区,海淀区", "S上海:上海市=黄浦区,徐汇区,浦东新区",
            "H河北省:石家庄市=长安区,桥西区;保定市=竞秀区,莲池区", "S山东省:济南市=历下区,市中区;青岛市=市南区,市北区",
            "G广东省:广州市=天河区,越秀区;深圳市=南山区,福田区", "J江苏省:南京市=玄武区,鼓楼区;苏州市=姑苏区,吴中区",
            "H湖北省:武汉市=江岸区,武昌区;襄阳市=襄城区,樊城区"};
    static final List<Map<String, Object>> PLACES = new ArrayList<>();

    /** Report rows: sign, title, the table counted and its time field (and a field the rows must match). */
    static final String[][] REPORTS = {{"sales", "销售合同", "sale", "create_time", "status", "1"},
            {"product", "生产计划", "makeplan", "create_time"}, {"car", "车辆入库", "carstockvice", "create_time"},
            {"parts", "配件入库", "partsstockop", "create_time", "type", "enter"}};

    static {
        for (String p : CITIES) {
            int pid = place(0, p.substring(1, p.indexOf(':')), p.substring(0, 1));
            for (String city : p.substring(p.indexOf(':') + 1).split(";")) {
                int cid = place(pid, city.substring(0, city.indexOf('=')), "");
                for (String d : city.substring(city.indexOf('=') + 1).split(",")) place(cid, d, "");
            }
        }
    }

    static void register(ErpServer s) {
        crud(s, "api/erp/apihlabelmodel/", "brand", "hmid", "hmname", "请输入厂牌型号", "remark", "more");
        crud(s, "api/erp/apicartype/", "cartype", "ctid", "car_type_name", "请输入车辆类型", "specification", "remark", "more");
        s.route("GET", "api/citys", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : PLACES) if (String.valueOf(p.get("pid")).equals(r.get("pid", "0"))) l.add(p);
            return l;
        });

        s.route("GET", "api/rbac/apirbac/search", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> row : roles(r.company()).values()) l.add(without(row, "permissions"));
            return paged(r, l);
        });
        s.route("GET", "api/rbac/apirbac/{id}", r -> without(role(r), "permissions"));
        s.route("POST", "api/rbac/apirbac/save", r -> {
            Map<String, Object> row = set(new LinkedHashMap<>(), r, "name", "remark");
            row.put("status", 1);
            row.put("permissions", new ArrayList<String>());
            roles(r.company()).add("id", named(row, "请输入职称名称"));
            return ok("添加成功", null);
        });
        s.route("POST", "api/rbac/apirbac/{id}", r -> {
            Map<String, Object> row = named(set(role(r), r, "name", "remark"), "请输入职称名称");
            row.put("status", Integer.parseInt(r.get("status", row.get("status") + "")));
            return ok("保存成功", null);
        });
        s.route("DELETE", "api/rbac/apirbac/{id}", r -> {
            Integer id = (Integer) role(r).get("id");
            r.table("role").remove(id);
            for (User u : s.users) u.roles.getOrDefault(r.company().companyid, new ArrayList<>()).remove(id);
            return ok("删除成功", null);
        });
        s.route("GET", "api/rbac/apirbac/authorize", r -> menus("0", (List<?>) role(r).get("permissions"), 0));
        s.route("POST", "api/rbac/apirbac/updateauthorize", r -> {
            List<String> ids = Arrays.asList(r.get("menuids", "").split(",")), names = new ArrayList<>();
            for (String[] m : MENU) if (ids.contains(m[0])) names.add(m[3]);
            role(r).put("permissions", names);
            return ok("保存成功", null);
        });

        s.route("GET", "api/rbac/apiaccount/search", r -> {
            Company c = r.company();
            List<Object> l = new ArrayList<>();
            for (int id : c.members) if (id != c.creator) l.add(account(s, c, id));
            return paged(r, l);
        });
        s.route("GET", "api/rbac/apiaccount/roles", r -> {
            List<Object> l = new ArrayList<>();
            for (int id : member(s, r, r.get("accountid", "")).roles.getOrDefault(r.company().companyid, new ArrayList<>()))
                l.add(Collections.singletonMap("role_id", id));
            return l;
        });
        s.route("GET", "api/rbac/apiaccount/{id}", r -> account(s, r.company(), member(s, r, r.get("id")).id));
        s.route("POST", "api/rbac/apiaccount/save", r -> {
            Company c = r.company();
            String mobile = r.need("mobile", "请输入手机号");
            User u = s.userByMobile(mobile);
            if (u != null && c.members.contains(u.id)) throw new Fail("该账号已存在");
            ErpServer.checkCode(mobile, r.get("verification_code"));
            if (u == null) u = s.addUser(mobile, r.need("user_pass", "请输入密码"));
            u.user_realname = r.need("user_realname", "请输入员工姓名");
            c.members.add(u.id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("create_time", System.currentTimeMillis() / 1000);
            row.put("user_status", 1);
            c.table("account").put(u.id, row);
            u.roles.put(c.companyid, roleIds(c, r.get("role_id", "")));
            return ok("添加成功", null);
        });
        s.route("POST", "api/rbac/apiaccount/{id}", r -> {
            Company c = r.company();
            User u = member(s, r, r.get("id"));
            u.user_realname = r.get("user_realname", u.user_realname);
            u.sex = Integer.parseInt(r.get("sex", u.sex + ""));
            c.table("account").computeIfAbsent(u.id, k -> new LinkedHashMap<>()).put("user_status", Integer.parseInt(r.get("user_status", "1")));
            if (r.get("role_id") != null) u.roles.put(c.companyid, roleIds(c, r.get("role_id")));
            return ok("保存成功", null);
        });
        s.route("DELETE", "api/rbac/apiaccount/{id}", r -> {
            Company c = r.company();
            User u = member(s, r, r.get("id"));
            c.members.remove((Integer) u.id);
            c.table("account").remove(u.id);
            u.roles.remove(c.companyid);
            return ok("删除成功", null);
        });

        s.route("GET", "api/erp/apiEoperation/index", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> row : r.table("operation").values())
                if (r.get("type", "").isEmpty() || row.get("type").equals(r.get("type"))) l.add(row);
            return paged(r, l);
        });
        s.route("POST", "api/erp/apiEoperation/save", r -> {
            Map<String, Object> row = operator(set(new LinkedHashMap<>(), r, "name", "phone", "type"));
            row.put("companyid", r.company().companyid);
            row.put("status", 1);
            row.put("create_time", now());
            r.table("operation").add("id", row);
            return ok("添加成功", null);
        });
        s.route("POST", "api/erp/apiEoperation/update", r -> {
            operator(set(find(r, "operation", r.get("id")), r, "name", "phone")).put("update_time", now());
            return ok("保存成功", null);
        });
        s.route("DELETE", "api/erp/apiEoperation/delete", r -> {
            r.table("operation").remove(find(r, "operation", r.get("id")).get("id"));
            return ok("删除成功", null);
        });

        s.route("GET", "api/erp/carserver/saleservercar", r -> {
            String no = r.need("car_no", "获取车辆编号失败");
            for (Map<String, Object> row : r.table("carserver").values())
                if (no.equals(row.get("car_no"))) return record(row);
            return record(r.table("carserver").add("id", newService(r, no)));
        });
        s.route("GET", "api/erp/carserver/index", r -> paged(r, new ArrayList<>(r.table("carserver").values())));
        s.route("POST", "api/erp/carserver/{id}", r -> {
            Map<String, Object> row = set(find(r, "carserver", r.get("id")), r, "user_name", "mobile", "address",
                    "car_type_name", "fram_number", "policy", "responsible", "responsiblePhone");
            String out = r.need("out_car_date", "请输入提车日期").split(" ")[0];
            int months = Integer.parseInt(r.need("guarantee", "请输入售后时长"));
            Calendar cal = Calendar.getInstance();
            cal.setTime(parse(out));
            cal.add(Calendar.MONTH, months);
            row.put("out_car_date", out + " 00:00:00");
            row.put("guarantee", months);
            row.put("guarantee_expire_time", new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()) + " 00:00:00");
            return ok("保存成功", null);
        });
        s.route("GET", "api/erp/carserver/consults", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> row : r.table("carconsult").values())
                if (String.valueOf(row.get("car_ser_id")).equals(r.get("car_ser_id"))) l.add(row);
            return paged(r, l);
        });
        s.route("POST", "api/erp/carserver/consultsave", r -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("car_ser_id", find(r, "carserver", r.get("car_ser_id")).get("id"));
            row.put("consult_time", r.need("consult_time", "请选择咨询日期").split(" ")[0] + " 00:00:00");
            row.put("remark", r.need("remark", "请输入咨询内容！"));
            row.put("create_time", now());
            r.table("carconsult").add("id", row);
            return ok("添加成功", null);
        });

        s.route("POST", "api/erp/apireport/alldayreport", r -> {
            List<Object> l = new ArrayList<>();
            for (String[] rep : REPORTS) l.add(report(r, rep, Calendar.DAY_OF_MONTH));
            return l;
        });
        s.route("POST", "api/erp/apireport/dayreport", r -> chart(r, Calendar.DAY_OF_MONTH));
        s.route("POST", "api/erp/apireport/getweekreport", r -> chart(r, Calendar.WEEK_OF_YEAR));
        s.route("POST", "api/erp/apireport/getmonthreport", r -> chart(r, Calendar.MONTH));

        s.route("POST", "api/erp/apipartsstock/partsstockwarning", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> p : r.table("parts").values()) {
                double n = num(r.table("partsstock").getOrDefault(p.get("partsid"), p).get("stock_number"));
                double low = num(p.get("lower_limit")), up = num(p.get("upper_limit"));
                String status = n < low ? "1" : up > 0 && n > up ? "2" : null;
                if (status == null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                for (String k : new String[]{"parts_name", "specification", "lower_limit", "upper_limit", "more"}) row.put(k, p.get(k));
                row.put("stock_number", (int) n);
                row.put("wanging_status", status);
                l.add(row);
            }
            return paged(r, l);
        });
    }

    // ---- brand models and car types ---------------------------------------------------------

    /** search/{id}/save/{id} POST/{id} DELETE over one table; the name field is required. */
    private static void crud(ErpServer s, String base, String table, String key, String name, String msg, String... more) {
        String[] fields = new String[more.length + 1];
        fields[0] = name;
        System.arraycopy(more, 0, fields, 1, more.length);
        s.route("GET", base + "search", r -> paged(r, new ArrayList<>(r.table(table).values())));
        s.route("GET", base + "{id}", r -> find(r, table, r.get("id")));
        s.route("POST", base + "save", r -> {
            Map<String, Object> row = named(set(new LinkedHashMap<>(), r, fields), msg, name);
            row.put("companyid", r.company().companyid);
            row = r.table(table).add(key, row);
            return ok("添加成功", Collections.singletonMap(key, row.get(key) + ""));
        });
        s.route("POST", base + "{id}", r -> {
            named(set(find(r, table, r.get("id")), r, fields), msg, name);
            return ok("保存成功", null);
        });
        s.route("DELETE", base + "{id}", r -> {
            r.table(table).remove(Integer.parseInt(r.get("id")));
            return ok("删除成功", null);
        });
    }

    // ---- roles and accounts -----------------------------------------------------------------

    /** The company's roles; a new company gets role 1, the administrator holding every menu. */
    public static Table roles(Company c) {
        Table t = c.table("role");
        if (t.isEmpty()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", "超级管理员");
            row.put("remark", "拥有全部权限");
            row.put("status", 1);
            List<String> all = new ArrayList<>();
            for (String[] m : MENU) all.add(m[3]);
            row.put("permissions", all);
            t.add("id", row);
        }
        return t;
    }

    private static Map<String, Object> role(Req r) {
        Map<String, Object> row = roles(r.company()).get(id(r.get("id", r.get("roleid", ""))));
        if (row == null) throw new Fail("职称不存在");
        return row;
    }

    /** Level-0 nodes have level-1 children, which have level-2 children (leaves carry none). */
    private static List<Object> menus(String pid, List<?> perms, int level) {
        List<Object> l = new ArrayList<>();
        for (String[] m : MENU) {
            if (!m[1].equals(pid)) continue;
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("id", Integer.parseInt(m[0]));
            n.put("name", m[2]);
            n.put("rule", perms.contains(m[3]) ? 1 : 0);
            if (level < 2) n.put("children", menus(m[0], perms, level + 1));
            l.add(n);
        }
        return l;
    }

    private static List<Integer> roleIds(Company c, String ids) {
        List<Integer> l = new ArrayList<>();
        for (String id : ids.split(","))
            if (!id.trim().isEmpty() && roles(c).containsKey(id(id)) && !l.contains(id(id))) l.add(id(id));
        return l;
    }

    private static User member(ErpServer s, Req r, String id) {
        Company c = r.company();
        int uid = id(id);
        if (uid == c.creator || !c.members.contains(uid)) throw new Fail("账号不存在");
        return s.users.get(uid - 1);
    }

    private static Map<String, Object> account(ErpServer s, Company c, int uid) {
        User u = s.users.get(uid - 1);
        Map<String, Object> m = new LinkedHashMap<>(c.table("account").getOrDefault(uid, new HashMap<>()));
        m.put("userid", u.id);
        m.put("mobile", u.mobile);
        m.put("user_realname", u.user_realname);
        m.put("sex", u.sex);
        m.put("last_login_time", u.last_login_time);
        return m;
    }

    // ---- operators, after-sales, reports ----------------------------------------------------

    private static Map<String, Object> operator(Map<String, Object> row) {
        if (row.get("name").toString().isEmpty()) throw new Fail("请输入姓名");
        if (row.get("phone").toString().isEmpty()) throw new Fail("请输入电话");
        return row;
    }

    /** A new after-sales record for a stocked car, filled from the car and its sale contract. */
    private static Map<String, Object> newService(Req r, String no) {
        Map<String, Object> car = null;
        for (Map<String, Object> row : r.table("carstockvice").values()) if (no.equals(row.get("car_no"))) car = row;
        if (car == null) throw new Fail("车辆不存在");
        Map<String, Object> sale = r.table("sale").getOrDefault(car.get("saleid"), Collections.emptyMap());
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("companyid", r.company().companyid);
        row.put("car_no", no);
        row.put("user_name", sale.getOrDefault("contacts_name", ""));
        row.put("mobile", sale.getOrDefault("contacts_mobile", ""));
        row.put("address", sale.getOrDefault("address", ""));
        row.put("car_type_name", sale.getOrDefault("car_type", ""));
        for (String k : new String[]{"contract_no", "signed_date", "more"}) row.put(k, sale.getOrDefault(k, ""));
        String out = String.valueOf(car.getOrDefault("out_car_date", ""));
        row.put("out_car_date", out.isEmpty() ? "" : out + " 00:00:00");
        for (String k : new String[]{"fram_number", "guarantee_expire_time", "policy", "responsible", "responsiblePhone"}) row.put(k, "");
        row.put("remark", car.getOrDefault("remark", ""));
        row.put("guarantee", 0);
        return row;
    }

    private static Map<String, Object> record(Map<String, Object> row) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("countTotal", 1);
        m.put("record", Collections.singletonList(row));
        return m;
    }

    /** One chart per sign: how many rows of its table were made in each of the last `fate` periods. */
    private static List<Object> chart(Req r, int unit) {
        for (String[] rep : REPORTS) if (rep[0].equals(r.get("sign"))) return Collections.singletonList(report(r, rep, unit));
        throw new Fail("未知报表");
    }

    private static Map<String, Object> report(Req r, String[] rep, int unit) {
        int fate = Integer.parseInt(r.get("fate", "7"));
        String label = unit == Calendar.MONTH ? "yyyy-MM" : "MM-dd";
        List<Object> bars = new ArrayList<>();
        for (int i = fate - 1; i >= 0; i--) {
            Calendar from = Calendar.getInstance();
            from.set(Calendar.HOUR_OF_DAY, 0);
            from.set(Calendar.MINUTE, 0);
            from.set(Calendar.SECOND, 0);
            if (unit == Calendar.WEEK_OF_YEAR) from.set(Calendar.DAY_OF_WEEK, from.getFirstDayOfWeek());
            if (unit == Calendar.MONTH) from.set(Calendar.DAY_OF_MONTH, 1);
            from.add(unit, -i);
            Calendar to = (Calendar) from.clone();
            to.add(unit, 1);
            int n = 0;
            for (Map<String, Object> row : r.table(rep[2]).values()) {
                if (rep.length > 4 && !rep[5].equals(String.valueOf(row.get(rep[4])))) continue;
                long t = seconds(row.get(rep[3])) * 1000;
                if (t >= from.getTimeInMillis() && t < to.getTimeInMillis()) n++;
            }
            Map<String, Object> bar = new LinkedHashMap<>();
            bar.put("datas", n);
            bar.put("time", new SimpleDateFormat(label).format(from.getTime()));
            bars.add(bar);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msg", rep[1]);
        m.put("data", bars);
        return m;
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static int place(int pid, String name, String letter) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", PLACES.size() + 1);
        p.put("pid", pid);
        p.put("name", name);
        p.put("letter", letter);
        PLACES.add(p);
        return PLACES.size();
    }

    /** Copies the sent fields into the row; a field not sent keeps its value (or "" in a new row). */
    private static Map<String, Object> set(Map<String, Object> row, Req r, String... keys) {
        for (String k : keys) row.put(k, r.get(k, String.valueOf(row.getOrDefault(k, ""))).trim());
        return row;
    }

    private static Map<String, Object> named(Map<String, Object> row, String msg) {
        return named(row, msg, "name");
    }

    private static Map<String, Object> named(Map<String, Object> row, String msg, String key) {
        if (row.get(key).toString().isEmpty()) throw new Fail(msg);
        return row;
    }

    private static Map<String, Object> without(Map<String, Object> row, String key) {
        Map<String, Object> m = new LinkedHashMap<>(row);
        m.remove(key);
        return m;
    }

    private static Map<String, Object> find(Req r, String table, String id) {
        Map<String, Object> row = r.table(table).get(id(id));
        if (row == null) throw new Fail("记录不存在");
        return row;
    }

    private static int id(String id) {
        try {
            return Integer.parseInt(String.valueOf(id).trim());
        } catch (NumberFormatException e) {
            throw new Fail("编号错误");
        }
    }

    private static double num(Object v) {
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Date parse(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(day);
        } catch (ParseException e) {
            throw new Fail("日期格式错误");
        }
    }

    /** A time field as seconds: a number of seconds or a "yyyy-MM-dd[ HH:mm:ss]" text. */
    private static long seconds(Object v) {
        String t = String.valueOf(v);
        if (t.matches("\\d+(\\.0)?")) return (long) Double.parseDouble(t);
        return t.matches("\\d{4}-\\d\\d-\\d\\d.*") ? parse(t.substring(0, 10)).getTime() / 1000 : 0;
    }
}
