/* Part of the backend stand-in (see BackendServer): the paths of one group of jobs. */
package backend;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static backend.BackendServer.page;
import static backend.BackendServer.row;
import static backend.BackendServer.str;

/**
 * Ordering on the employer side, and the platform's one catalogue every module names
 * machines and places from: categories (ids 1–10), their models (id category*100 + tonnage), special
 * formats (category*100 + 91/92) and the area tree. Keeps my chosen categories ("chosen_cates"), the
 * cart ("cart") and the orders as Orders describes them: a request becomes an order with order_status
 * -1 (drafted) and is submitted with order_status 0 (its deposit to pay by order_close_time).
 * Reads the machines owners offer ("machines", as VehicleApi keeps them; only approved ones are found).
 */
final class OrderingApi {

    /** Platform catalogue: father, then per category id, name, allowed work modes (1 hour … 6 square). */
    private static final String[][] CATEGORIES = {
            {"土方机械", "1", "挖掘机", "1,2,3", "2", "装载机", "2,3", "3", "推土机", "2,3"},
            {"起重机械", "4", "汽车吊", "1,2", "5", "履带吊", "2,3", "6", "塔吊", "3"},
            {"桩工机械", "7", "旋挖钻机", "2,3,4", "8", "打桩机", "4", "9", "压路机", "1,2,6"},
            {"运输机械", "10", "渣土车", "2,5"}};
    private static final int[] TONNAGES = {20, 35, 50};
    /** Provinces, their cities and the cities' districts: id, name pairs. */
    private static final String[][][] AREAS = {
            {{"420000", "湖北省"}, {"420100", "武汉市", "420102", "江岸区", "420103", "江汉区", "420106", "武昌区",
                    "420111", "洪山区"}, {"420500", "宜昌市", "420502", "西陵区"}},
            {{"430000", "湖南省"}, {"430100", "长沙市", "430102", "芙蓉区", "430104", "岳麓区"}},
            {{"110000", "北京市"}, {"110100", "北京市", "110101", "东城区", "110105", "朝阳区"}}};
    private static final long PAY_SECONDS = TimeUnit.MINUTES.toSeconds(30);

    private OrderingApi() {
    }

    static void register(BackendServer server) {
        server.on("/lease/MachineCategory/getMachineCategory", req -> row("machine_cate_father_list",
                tree(chosenIds(server, req.user()))));
        server.on("/general/Machine/getMachineCategory", req -> row("machine_cate_father_list",
                tree(new ArrayList<String>())));
        server.on("/lease/MachineCategory/getChooseMachineCate", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : chosenIds(server, req.user())) {
                list.add(category(id));
            }
            return row("choose_cate_list", list);
        });
        server.on("/lease/MachineCategory/addChooseMachineCate", req -> {
            BackendServer.User user = req.user();
            String cate = req.need("cate_id", "请选择机型");
            List<String> chosen = chosenIds(server, user);
            if (category(cate) == null) {
                throw new BackendServer.ApiError(0, "机型不存在");
            }
            if (chosen.contains(cate)) {
                throw new BackendServer.ApiError(0, "该机型已添加");
            }
            if (chosen.size() >= 8) {
                throw new BackendServer.ApiError(0, "已选机型不能超过8个");
            }
            server.table("chosen_cates").add(row("uid", user.id, "cate_id", cate));
            return null;
        });
        server.on("/lease/MachineCategory/deleteChooseMachineCate", req -> {
            BackendServer.User user = req.user();
            if (chosenIds(server, user).size() <= 1) {
                throw new BackendServer.ApiError(0, "已选机型不能少于1个");
            }
            server.table("chosen_cates").removeIf(r -> r.get("uid").equals(user.id) && r.get("cate_id").equals(req.get("cate_id")));
            return null;
        });
        server.on("/general/Machine/getMachineModel", req -> {
            List<Map<String, Object>> models = new ArrayList<>();
            int cate = req.getInt("cate_id", 0);
            for (int t : category(String.valueOf(cate)) == null ? new int[0] : TONNAGES) {
                models.add(row("id", cate * 100 + t, "name", t + "吨", "remark", "适用于" + t + "吨级施工作业"));
            }
            return row("machine_model_list", models);
        });
        server.on("/general/Machine/getMachineFormat", req -> {
            List<Map<String, Object>> fathers = new ArrayList<>();
            int cate = req.getInt("cate_id", 0);
            if (!formatName(cate * 100 + 91 + "").isEmpty()) {
                List<Map<String, Object>> children = new ArrayList<>();
                children.add(row("id", cate * 100 + 91, "name", formatName(cate * 100 + 91 + "")));
                children.add(row("id", cate * 100 + 92, "name", formatName(cate * 100 + 92 + "")));
                fathers.add(row("name", "附加配置", "machine_format_child_list", children));
            }
            return row("machine_format_father_list", fathers);
        });
        server.on("/general/Area/linkage", req -> {
            List<Map<String, Object>> provinces = new ArrayList<>();
            for (String[][] province : AREAS) {
                List<Map<String, Object>> cities = new ArrayList<>();
                for (int c = 1; c < province.length; c++) {
                    List<Map<String, Object>> areas = new ArrayList<>();
                    for (int a = 2; a < province[c].length; a += 2) {
                        areas.add(row("id", Integer.parseInt(province[c][a]), "name", province[c][a + 1]));
                    }
                    cities.add(row("id", Integer.parseInt(province[c][0]), "name", province[c][1], "area", areas));
                }
                provinces.add(row("id", Integer.parseInt(province[0][0]), "name", province[0][1], "city", cities));
            }
            return provinces;
        });
        server.on("/general/Area/getAllArea", req -> {
            List<Map<String, Object>> cities = new ArrayList<>();
            for (String[][] province : AREAS) {
                for (int c = 1; c < province.length; c++) {
                    cities.add(row("id", province[c][0], "short_name", cityName(province[c][0])));
                }
            }
            return cities;
        });

        server.on("/lease/shopping/getShopNumber", req ->
                row("shop_count", server.rows("cart", "uid", req.user().id).size()));
        server.on("/lease/shopping/addShopping", req -> {
            Map<String, Object> item = newOrder(server, req);
            item.put("order_type", item.get("type"));
            server.table("cart").add(item);
            return null;
        });
        server.on("/lease/shopping/shoppingList", req -> {
            BackendServer.User user = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> item : server.rows("cart", "uid", user.id)) {
                if (req.get("order_type").equals(String.valueOf(item.get("order_type")))
                        && ("1".equals(req.get("order_type")) || req.get("company_id").equals(item.get("company_id")))) {
                    list.add(item);
                }
            }
            return row("shop_list", list);
        });
        server.on("/lease/shopping/addNumber", req -> {
            Map<String, Object> item = cartItem(server, req.user(), req.get("id"));
            int number = req.getInt("number", 0);
            if (number < 1) {
                throw new BackendServer.ApiError(0, "数量不能低于1台");
            }
            item.put("number", number);
            price(item);
            return null;
        });
        server.on("/lease/shopping/deleShopping", req -> {
            BackendServer.User user = req.user();
            for (String id : req.need("id", "您还没有选择订单哦~").split(",")) {
                server.table("cart").remove(cartItem(server, user, id));
            }
            return null;
        });
        server.on("/lease/shopping/confirmOrder", req -> {
            BackendServer.User user = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal earnest = BigDecimal.ZERO;
            for (String id : req.need("", "您还没有选择订单哦~").split(",")) {
                Map<String, Object> order = new LinkedHashMap<>(cartItem(server, user, id));
                order.put("id", server.nextId());
                order.remove("order_type");
                server.table("orders").add(order);
                Map<String, Object> line = new LinkedHashMap<>(order);
                line.put("order_id", order.get("id"));
                line.put("id", Integer.parseInt(id));
                list.add(line);
                total = total.add(new BigDecimal((String) order.get("total_price")));
                earnest = earnest.add(new BigDecimal((String) order.get("earnest_money")));
            }
            return row("shopp_list", list, "total_price", total.toPlainString(), "earnest_price", earnest.toPlainString());
        });
        server.on("/lease/shopping/commitOrder", req -> {
            BackendServer.User user = req.user();
            List<Map<String, String>> lines = server.gson.fromJson(req.need("param", "请选择订单"),
                    new TypeToken<List<Map<String, String>>>() { }.getType());
            List<String> ids = new ArrayList<>();
            BigDecimal pay = BigDecimal.ZERO;
            for (Map<String, String> line : lines) {
                Map<String, Object> order = submit(server, user, line);
                server.table("cart").removeIf(r -> String.valueOf(r.get("id")).equals(line.get("shopping_id")) && r.get("uid").equals(user.id));
                ids.add(String.valueOf(order.get("id")));
                pay = pay.add(new BigDecimal((String) order.get("earnest_money")));
            }
            return payInfo(String.join(",", ids), pay.toPlainString());
        });

        server.on("/lease/Order/addOrder", req -> {
            Map<String, Object> order = newOrder(server, req);
            server.table("orders").add(order);
            Map<String, Object> data = new LinkedHashMap<>(order);
            data.put("id", String.valueOf(order.get("id")));
            return row("order_data", data);
        });
        BackendServer.Handler submitOne = req -> {
            Map<String, Object> order = submit(server, req.user(), req.params);
            return payInfo(String.valueOf(order.get("id")), (String) order.get("earnest_money"));
        };
        server.on("/lease/Order/submitOrder", submitOne);
        server.on("/lease/Discover/submitOrder", req -> {
            Map<String, Object> machine = server.need("machines", req.need("machine_id", "机械不存在"), "机械不存在");
            if (!String.valueOf(machine.get("uid")).equals(req.get("owner_id"))) {
                throw new BackendServer.ApiError(0, "机械不存在");
            }
            return submitOne.handle(req);
        });

        server.on("/lease/Discover/getMachineList", req -> {
            req.user();
            List<String> years = Arrays.asList(req.get("use_year").split(","));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> machine : server.rows("machines")) {
                if (str(machine.get("review_status")).equals("1") && str(machine.get("cate_id")).equals(req.get("cate_id"))
                        && str(machine.get("city")).equals(req.get("city"))
                        && (req.get("use_year").isEmpty() || years.contains(String.valueOf(machine.get("use_year"))))) {
                    found.add(listed(machine));
                }
            }
            return row("machine_list", page(req, found));
        });
        server.on("/lease/discover/searchMachineList", req -> {
            req.user();
            BackendServer.User owner = server.userByPhone(req.get("owner_phone"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> machine : server.rows("machines")) {
                if (owner != null && str(owner.id).equals(str(machine.get("uid"))) && str(machine.get("review_status")).equals("1")) {
                    found.add(listed(machine));
                }
            }
            return row("machine_list", page(req, found));
        });
        server.on("/lease/Machine/getMachineDetail", req -> {
            req.user();
            Map<String, Object> machine = listed(server.need("machines", req.need("machine_id", "机械不存在"), "机械不存在"));
            BackendServer.User owner = server.users.get(String.valueOf(machine.get("uid")));
            return row("machine_detail", machine, "user_info", owner == null ? null
                    : row("uid", owner.id, "avatar", owner.avatar, "real_name", owner.real_name));
        });
    }

    /** The category: id, name, pic and its work modes ("price"), or null. */
    static Map<String, Object> category(String id) {
        for (String[] father : CATEGORIES) {
            for (int i = 1; i < father.length; i += 3) {
                if (father[i].equals(id.trim())) {
                    return row("id", Integer.parseInt(father[i]), "name", father[i + 1], "pic",
                            BackendServer.UPLOAD_PREFIX + "category/" + father[i] + ".png", "price", father[i + 2]);
                }
            }
        }
        return null;
    }

    /** The catalogue as the category pickers read it, the chosen ones marked. */
    private static List<Map<String, Object>> tree(List<String> chosen) {
        List<Map<String, Object>> fathers = new ArrayList<>();
        for (String[] father : CATEGORIES) {
            List<Map<String, Object>> children = new ArrayList<>();
            for (int i = 1; i < father.length; i += 3) {
                Map<String, Object> child = category(father[i]);
                child.remove("pic");
                child.put("is_choose", chosen.contains(father[i]) ? 1 : 0);
                children.add(child);
            }
            fathers.add(row("name", father[0], "machine_cate_child_list", children));
        }
        return fathers;
    }

    /** Every category whose name holds the keyword. */
    static List<Map<String, Object>> search(String keyword) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> father : tree(new ArrayList<String>())) {
            for (Object child : (List<?>) father.get("machine_cate_child_list")) {
                if (str(((Map<?, ?>) child).get("name")).contains(keyword)) {
                    found.add(row("id", ((Map<?, ?>) child).get("id"), "name", ((Map<?, ?>) child).get("name"),
                            "price", ((Map<?, ?>) child).get("price")));
                }
            }
        }
        return found;
    }

    /** The model's name ("20吨"), or "" for none. */
    static String modelName(String typeId) {
        int id = (int) BackendServer.num(typeId);
        for (int t : category(String.valueOf(id / 100)) == null ? new int[0] : TONNAGES) {
            if (id % 100 == t) {
                return t + "吨";
            }
        }
        return "";
    }

    /** The special format's name, or "" for none (categories 1–3 have two). */
    static String formatName(String id) {
        int format = (int) BackendServer.num(id);
        if (format / 100 < 1 || format / 100 > 3) {
            return "";
        }
        return format % 100 == 91 ? "加长臂" : format % 100 == 92 ? "破碎锤" : "";
    }

    /** The names of province, city and county, or null when they are not one place of the tree. */
    static String[] areaNames(int province, int city, int county) {
        for (String[][] p : AREAS) {
            for (int c = 1; c < p.length && p[0][0].equals(String.valueOf(province)); c++) {
                for (int a = 2; a < p[c].length && p[c][0].equals(String.valueOf(city)); a += 2) {
                    if (p[c][a].equals(String.valueOf(county))) {
                        return new String[]{p[0][1], p[c][1], p[c][a + 1]};
                    }
                }
            }
        }
        return null;
    }

    /** The city's short name ("武汉"), as the city pickers show it; "" for none. */
    static String cityName(String cityId) {
        for (String[][] p : AREAS) {
            for (int c = 1; c < p.length; c++) {
                if (p[c][0].equals(cityId.trim())) {
                    return p[c][1].replaceAll("市$", "");
                }
            }
        }
        return "";
    }

    /** The user's chosen categories; a new user starts with the first four. */
    private static List<String> chosenIds(BackendServer server, BackendServer.User user) {
        List<Map<String, Object>> table = server.table("chosen_cates");
        if (server.rows("chosen_cates", "uid", user.id).isEmpty()) {
            for (String id : new String[]{"1", "2", "4", "7"}) {
                table.add(row("uid", user.id, "cate_id", id));
            }
        }
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> r : server.rows("chosen_cates", "uid", user.id)) {
            ids.add((String) r.get("cate_id"));
        }
        return ids;
    }

    /** An order (or cart item) from the MachineParams the app sends, with its names and prices. */
    private static Map<String, Object> newOrder(BackendServer server, BackendServer.Req req) {
        BackendServer.User user = req.user();
        if (user.review_status != 1) {
            throw new BackendServer.ApiError(0, "请实名认证通过后重试");
        }
        Map<String, Object> cate = category(req.get("cate_id"));
        if (cate == null) {
            throw new BackendServer.ApiError(0, "请选择机型");
        }
        Map<String, Object> order = new LinkedHashMap<>(req.params);
        order.remove("token");
        order.put("id", server.nextId());
        order.put("uid", user.id);
        order.put("type", req.getInt("type", 1));
        order.put("cate_name", cate.get("name"));
        order.put("cate_pic", cate.get("pic"));
        order.put("type_name", modelName(req.get("type_id")));
        List<String> specials = new ArrayList<>();
        for (String s : req.get("special_type").split(",")) {
            if (!formatName(s).isEmpty()) {
                specials.add(formatName(s));
            }
        }
        order.put("special_type_name", String.join(",", specials));
        String project = "";
        for (Map<String, Object> p : server.rows("projects", "id", req.get("project_id"))) {
            project = (String) p.get("name");
        }
        order.put("project_name", project);
        order.put("number", req.getInt("number", 1));
        order.put("work_model", req.getInt("work_model", 0));
        order.put("work_shift", req.getInt("work_shift", 0));
        order.put("oil_model", req.getInt("oil_model", 0));
        order.put("invoice_id", 0);
        order.put("pay_model", 1);
        order.put("payment_model", 1);
        order.put("remark", "");
        order.put("real_name", user.real_name);
        order.put("avatar", user.avatar);
        order.put("company_name", user.company_name);
        order.put("order_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.put("order_status", -1);
        req.need("work_start_time", "请选择开工时间");
        req.need("work_end_time", "请选择结束时间");
        req.need("rental_price", "请输入租赁价格");
        req.need("transport_price", "请输入运输费用");
        req.need("detail_address", "请选择施工地点");
        price(order);
        return order;
    }

    /** Total as the app's form shows it (rent per mode and duration, plus transport both ways), deposit 10%. */
    private static void price(Map<String, Object> order) {
        BigDecimal rent = new BigDecimal(String.valueOf(order.get("rental_price")));
        BigDecimal number = new BigDecimal(String.valueOf(order.get("number")));
        BigDecimal duration = new BigDecimal(String.valueOf(order.get("work_duration")));
        BigDecimal total;
        if ((Integer) order.get("work_model") == 1) {
            long days = TimeUnit.MILLISECONDS.toDays(parse(order.get("work_end_time")) - parse(order.get("work_start_time"))) + 1;
            total = rent.multiply(duration).multiply(BigDecimal.valueOf(days));
        } else if ((Integer) order.get("work_model") == 3) {
            int days = duration.intValue();
            total = days > 30 ? rent.multiply(BigDecimal.valueOf(days / 30)).add(rent.multiply(BigDecimal.valueOf(days % 30))
                    .divide(BigDecimal.valueOf(30), 10, RoundingMode.HALF_UP)) : rent;
        } else {
            total = rent.multiply(duration);
        }
        total = total.multiply(number).add(new BigDecimal(String.valueOf(order.get("transport_price")))
                .multiply(BigDecimal.valueOf(2)).multiply(number)).setScale(2, RoundingMode.HALF_UP);
        order.put("total_price", total.toPlainString());
        order.put("earnest_money", total.divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP).toPlainString());
    }

    private static long parse(Object date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(String.valueOf(date)).getTime();
        } catch (java.text.ParseException e) {
            throw new BackendServer.ApiError(0, "请选择施工时间");
        }
    }

    private static Map<String, Object> cartItem(BackendServer server, BackendServer.User user, String id) {
        for (Map<String, Object> item : server.rows("cart", "id", id)) {
            if (item.get("uid").equals(user.id)) {
                return item;
            }
        }
        throw new BackendServer.ApiError(0, "购物车中没有此订单");
    }

    /** Submits one drafted order of the user with what the confirm screen sends; its deposit is then due. */
    private static Map<String, Object> submit(BackendServer server, BackendServer.User user, Map<String, String> line) {
        for (Map<String, Object> order : server.rows("orders", "id", line.get("order_id"))) {
            if (order.get("uid").equals(user.id) && str(order.get("order_status")).equals("-1")) {
                for (String key : new String[]{"invoice_id", "pay_model", "payment_model"}) {
                    order.put(key, Integer.parseInt(line.getOrDefault(key, "0")));
                }
                order.put("remark", line.getOrDefault("remark", ""));
                order.put("work_start_time", line.getOrDefault("work_start_time", (String) order.get("work_start_time")));
                order.put("work_end_time", line.getOrDefault("work_end_time", (String) order.get("work_end_time")));
                if (line.containsKey("machine_id")) {
                    order.put("machine_id", line.get("machine_id"));
                    order.put("owner_id", line.get("owner_id"));
                }
                order.put("order_status", 0);
                order.put("pay_price", order.get("earnest_money"));
                order.put("order_close_time", System.currentTimeMillis() / 1000 + PAY_SECONDS);
                return order;
            }
        }
        throw new BackendServer.ApiError(0, "订单不存在或已提交");
    }

    private static Map<String, Object> payInfo(String ids, String payPrice) {
        return row("ids", ids, "order_info", ids, "pay_price", payPrice, "remain_pay_time", PAY_SECONDS);
    }

    /** A machine as the find screens read it: names of its category, and every price as a number. */
    private static Map<String, Object> listed(Map<String, Object> machine) {
        Map<String, Object> shown = new LinkedHashMap<>(machine);
        Map<String, Object> cate = category(String.valueOf(machine.get("cate_id")));
        if (cate != null) {
            shown.putIfAbsent("cate_name", cate.get("name"));
            shown.putIfAbsent("cate_pic", cate.get("pic"));
        }
        for (String p : new String[]{"hour", "day", "month", "root", "square", "cube"}) {
            Object price = shown.get("price_" + p);
            shown.put("price_" + p, price == null || String.valueOf(price).isEmpty() ? "0" : price);
        }
        return shown;
    }
}
