// Replaces the PHP server's init, user (sign-up, login, profile, uploads, feedback), company and
// permission-list requests.
package stubserver;

import stubserver.ErpServer.*;

import static stubserver.ErpServer.ok;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;

class UserModule {
    static void register(ErpServer s) {
        s.open("GET", "api/", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("upload_path", s.baseUrl() + "upload/");
            d.put("service_phone", "4001234567");
            d.put("terms_of_service_url", s.baseUrl() + "web/terms.html");
            d.put("download_share_text", "ZyErp 车厢生产管理，扫码下载");
            d.put("download_share_url", s.baseUrl() + "web/download.html");
            return d;
        });
        s.open("GET", "web/{page}", r -> {
            String body = r.get("page").equals("terms.html") ? "<h1>服务条款</h1><p>注册即表示同意本服务的使用条款。</p>"
                    : r.get("page").equals("download.html") ? "<h1>ZyErp</h1><p>安卓客户端下载</p>" : null;
            if (body == null) throw new Fail(404, "无此页面");
            return new Raw("text/html; charset=utf-8", ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });
        s.open("GET", "upload/{name}", r -> {
            Path p = s.uploads.resolve(r.get("name"));
            if (r.get("name").startsWith(".") || !Files.isRegularFile(p)) throw new Fail(404, "无此文件");
            String type = URLConnection.guessContentTypeFromName(p.toString());
            return new Raw(type == null ? "application/octet-stream" : type, Files.readAllBytes(p));
        });

        s.open("POST", "api/user/verification_code/send", r -> {
            ErpServer.sendCode(r.need("username", "请输入手机号"));
            return ok("验证码已发送", null);
        });
        s.open("POST", "api/user/public/register", r -> {
            String mobile = r.need("username", "请输入手机号"), pass = r.need("password", "请输入密码");
            if (s.userByMobile(mobile) != null) throw new Fail("该手机号已注册");
            ErpServer.checkCode(mobile, r.get("verification_code"));
            s.addUser(mobile, pass);
            return ok("注册成功", null);
        });
        s.open("POST", "api/user/public/login", r -> {
            User u = s.userByMobile(r.need("username", "请输入手机号"));
            if (u == null || !u.password.equals(r.get("password"))) throw new Fail("用户名或密码错误");
            return ok("登录成功", token(s, u));
        });
        s.open("POST", "api/user/wechat/wxlogin", r -> {
            String id = r.need("code", "微信授权失败");
            User u = null;
            for (User x : s.users) if (id.equals(x.wxid)) u = x;
            if (u == null) (u = s.addUser("", "")).wxid = id;
            return ok("登录成功", token(s, u));
        });
        s.open("POST", "api/user/public/passwordReset", r -> {
            User u = s.userByMobile(r.need("username", "请输入手机号"));
            if (u == null) throw new Fail("该手机号未注册");
            String pass = r.need("password", "请输入密码");
            ErpServer.checkCode(u.mobile, r.get("verification_code"));
            u.password = pass;
            return ok("密码已重置", null);
        });
        s.route("POST", "api/user/public/logout", r -> {
            s.tokens.remove(r.token);
            return ok("已退出", null);
        });

        s.route("GET", "api/user/profile/userInfo", r -> r.user);
        s.route("POST", "api/user/profile/userInfo", r -> {
            User u = r.user;
            u.user_nickname = r.get("user_nickname", u.user_nickname);
            u.user_realname = r.get("user_realname", u.user_realname);
            u.avatar = r.get("avatar", u.avatar);
            if (r.get("sex") != null) u.sex = Integer.parseInt(r.get("sex"));
            if (r.get("birthday") != null) u.birthday = seconds(r.get("birthday"));
            return ok("保存成功", null);
        });
        s.route("POST", "api/user/profile/changePassword", r -> {
            if (!r.user.password.equals(r.get("old_password"))) throw new Fail("原密码错误");
            String pass = r.need("password", "请输入新密码");
            if (!pass.equals(r.get("confirm_password"))) throw new Fail("两次输入的密码不一致");
            r.user.password = pass;
            return ok("修改成功", null);
        });
        s.route("POST", "api/user/profile/bindingMobile", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            User other = s.userByMobile(mobile);
            if (other != null && other != r.user) throw new Fail("该手机号已被使用");
            ErpServer.checkCode(mobile, r.get("verification_code"));
            r.user.mobile = mobile;
            return ok("绑定成功", null);
        });

        s.route("POST", "api/user/upload/one", r -> {
            if (r.files.isEmpty()) throw new Fail("请选择文件");
            return ok("上传成功", save(s, r.files.get(0)));
        });
        s.route("POST", "api/user/upload/multi", r -> {
            if (r.files.isEmpty()) throw new Fail("请选择文件");
            List<Object> l = new ArrayList<>();
            for (Upload f : r.files) l.add(save(s, f));
            return ok("上传成功", l);
        });
        s.route("POST", "api/user/usersurges/save", r -> {
            Map<String, Object> row = r.fields();
            row.put("user_id", r.user.id);
            row.put("create_time", System.currentTimeMillis() / 1000);
            r.table("usersurges").add("id", row);
            return ok("提交成功", null);
        });

        s.route("POST", "api/rbac/apicompany/save", r -> {
            Company c = new Company(s.companies.size() + 1, r.need("company_name", "请输入公司名称"), r.user.id);
            s.companies.add(c);
            return ok("添加成功", c);
        });
        s.route("GET", "api/rbac/apicompany/search", r -> ErpServer.paged(r, s.companiesOf(r.user)));
        s.route("POST", "api/rbac/apirbac/permissionslist", r -> {
            Company c = r.company();
            Set<String> names = new LinkedHashSet<>();
            for (Integer id : r.user.roles.getOrDefault(c.companyid, Collections.emptyList())) {
                Object p = c.table("role").getOrDefault(id, Collections.emptyMap()).get("permissions");
                if (p instanceof Collection) for (Object n : (Collection<?>) p) names.add(String.valueOf(n));
            }
            List<Object> perms = new ArrayList<>();
            for (String n : names) perms.add(Collections.singletonMap("name", n));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("sign", c.creator == r.user.id ? "1" : "0");
            d.put("permissions", perms);
            return d;
        });
    }

    private static Map<String, String> token(ErpServer s, User u) {
        return Collections.singletonMap("token", s.login(u));
    }

    /** "yyyy-MM-dd" (as the profile screen sends it) or seconds, to seconds; empty is 0. */
    private static long seconds(String v) {
        if (v.trim().isEmpty()) return 0;
        if (v.matches("\\d+")) return Long.parseLong(v);
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(v).getTime() / 1000;
        } catch (ParseException e) {
            throw new Fail("生日格式错误");
        }
    }

    /** Stores an upload; a picture also gets a thumbnail at most 200 px wide. Paths are relative to upload_path. */
    private static Map<String, String> save(ErpServer s, Upload f) throws IOException {
        int dot = f.filename.lastIndexOf('.');
        String ext = dot < 0 ? "" : f.filename.substring(dot).replaceAll("[^.\\w]", "");
        String name = Long.toHexString(ErpServer.RANDOM.nextLong() & Long.MAX_VALUE) + ext, thumb = name;
        Files.write(s.uploads.resolve(name), f.data);
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(f.data));
        if (img != null && img.getWidth() > 200 && ext.length() > 1) {
            int h = Math.max(1, img.getHeight() * 200 / img.getWidth());
            BufferedImage t = new BufferedImage(200, h, BufferedImage.TYPE_INT_RGB);
            t.createGraphics().drawImage(img, 0, 0, 200, h, null);
            if (ImageIO.write(t, ext.substring(1), s.uploads.resolve("thumb_" + name).toFile())) thumb = "thumb_" + name;
        }
        Map<String, String> m = new LinkedHashMap<>();
        m.put("url", name);
        m.put("thumburl", thumb);
        m.put("filename", f.filename);
        return m;
    }
}
