/*
 * Part of the backend stand-in (see BackendServer): the avatar, the wallet, bank cards, the pay
 * password, and changing the login password and the bound phone.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.row;

/**
 * Registers handlers for the avatar, the wallet balance, bank cards, the pay password, the login
 * password and the bound phone. The pay password sits in the user's extra map under pay_password.
 * Setting it is refused once it exists, and binding a card, unbinding one and resetting the pay
 * password all fail through payPasswordOf until it is set. A bank_id from 1 to 5 picks a name from
 * BANKS. Binding a card, resetting the pay password and changing the phone each need a code that
 * server.checkSms accepts.
 */
final class WalletApi {

    /** Rows {uid, balance}. */
    static final String WALLETS = "wallets";
    /** Rows {id, uid, bank_id, bank_name, bank_icon, card_number, username, cert_number, mobile}. */
    static final String BANK_CARDS = "bankCards";
    private static final List<String> BANKS = Arrays.asList("中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "招商银行");
    private static final String PAY_PASSWORD = "pay_password";

    private WalletApi() {
    }

    static void register(BackendServer server) {
        server.on("/lease/User/updateUserInfo", req -> {
            BackendServer.User user = req.user();
            if (!"1".equals(req.get("type"))) {
                throw new BackendServer.ApiError(0, "不支持的修改类型");
            }
            user.avatar = BackendServer.UPLOAD_PREFIX + req.need("data", "请上传头像");
            return row("modify_data", user.avatar);
        });

        server.on("/lease/Wallet/myWallet", req -> {
            Map<String, Object> wallet = server.find(WALLETS, "uid", req.user().id);
            return row("balance", wallet == null ? "0.00" : String.valueOf(wallet.get("balance")));
        });

        server.on("/lease/Wallet/getBankCardList", req -> {
            String uid = String.valueOf(req.user().id);
            List<Map<String, Object>> cards = new ArrayList<>();
            synchronized (server.table(BANK_CARDS)) {
                for (Map<String, Object> card : server.table(BANK_CARDS)) {
                    if (uid.equals(String.valueOf(card.get("uid")))) {
                        cards.add(card);
                    }
                }
            }
            return row("card_list", cards);
        });

        server.on("/lease/Wallet/getBankList", req -> {
            req.user();
            List<Map<String, Object>> banks = new ArrayList<>();
            for (int i = 0; i < BANKS.size(); i++) {
                Map<String, Object> bank = row("id", i + 1);
                bank.put("bank_name", BANKS.get(i));
                bank.put("bank_icon", BackendServer.UPLOAD_PREFIX + "bank/" + (i + 1) + ".png");
                banks.add(bank);
            }
            return row("bank_list", banks);
        });

        server.on("/lease/Wallet/checkSetPayPassword", req ->
                row("is_set", req.user().extra.containsKey(PAY_PASSWORD) ? 1 : 0));

        server.on("/lease/Wallet/setPayPassword", req -> {
            BackendServer.User user = req.user();
            if (user.extra.containsKey(PAY_PASSWORD)) {
                throw new BackendServer.ApiError(0, "支付密码已设置");
            }
            user.extra.put(PAY_PASSWORD, newPayPassword(req));
            return null;
        });

        server.on("/lease/Wallet/verifyPayPassword", req ->
                row("is_success", payPasswordOf(req.user()).equals(req.get("password")) ? 1 : 0));

        server.on("/lease/Wallet/bindBankCard", req -> {
            BackendServer.User user = req.user();
            payPasswordOf(user);
            String number = req.need("card_number", "请输入银行卡卡号");
            int bankId = req.getInt("bank_id", 0);
            if (bankId < 1 || bankId > BANKS.size()) {
                throw new BackendServer.ApiError(0, "请选择银行名称");
            }
            if (server.find(BANK_CARDS, "card_number", number) != null) {
                throw new BackendServer.ApiError(0, "该银行卡已绑定");
            }
            String mobile = req.need("mobile", "请输入银行预留手机号");
            if (!server.checkSms(mobile, req.get("code"))) {
                throw new BackendServer.ApiError(0, "验证码错误");
            }
            Map<String, Object> card = row("id", server.nextId());
            card.put("uid", user.id);
            card.put("bank_id", bankId);
            card.put("bank_name", BANKS.get(bankId - 1));
            card.put("bank_icon", BackendServer.UPLOAD_PREFIX + "bank/" + bankId + ".png");
            card.put("card_number", number);
            card.put("username", req.need("username", "请输入持卡人姓名"));
            card.put("cert_number", req.get("cert_number"));
            card.put("mobile", mobile);
            server.table(BANK_CARDS).add(card);
            return null;
        });

        server.on("/lease/Wallet/untieBindBankCard", req -> {
            BackendServer.User user = req.user();
            Map<String, Object> card = server.find(BANK_CARDS, "id", req.get("card_id"));
            if (card == null || !String.valueOf(user.id).equals(String.valueOf(card.get("uid")))) {
                throw new BackendServer.ApiError(0, "银行卡不存在");
            }
            if (!payPasswordOf(user).equals(req.get("password"))) {
                throw new BackendServer.ApiError(0, "支付密码错误");
            }
            server.table(BANK_CARDS).remove(card);
            return null;
        });

        server.on("/lease/Wallet/resetPayPassword", req -> {
            BackendServer.User user = req.user();
            payPasswordOf(user);
            if (!user.mobile.equals(req.get("mobile")) || !server.checkSms(user.mobile, req.get("code"))) {
                throw new BackendServer.ApiError(0, "验证码错误");
            }
            user.extra.put(PAY_PASSWORD, newPayPassword(req));
            return null;
        });

        server.on("/lease/Login/modifyPassword", req -> {
            BackendServer.User user = req.user();
            if (!req.get("old_password").equals(user.password)) {
                throw new BackendServer.ApiError(0, "原密码错误");
            }
            String password = req.need("password", "请输入新密码");
            if (!password.equals(req.get("sure_password"))) {
                throw new BackendServer.ApiError(0, "两次输入的密码不一致");
            }
            user.password = password;
            return null;
        });

        server.on("/lease/User/modifyMobile", req -> {
            BackendServer.User user = req.user();
            String mobile = req.need("mobile", "请输入手机号");
            if (LoginApi.account(server, mobile) != null) {
                throw new BackendServer.ApiError(0, "该手机号已注册");
            }
            if (!server.checkSms(mobile, req.get("code"))) {
                throw new BackendServer.ApiError(0, "验证码错误");
            }
            user.mobile = mobile;
            return null;
        });
    }

    /** The six digits sent as password and confirm_password. */
    private static String newPayPassword(BackendServer.Req req) {
        String password = req.get("password");
        if (!password.matches("\\d{6}")) {
            throw new BackendServer.ApiError(0, "请输入6位数字支付密码");
        }
        if (!password.equals(req.get("confirm_password"))) {
            throw new BackendServer.ApiError(0, "两次输入的密码不一致");
        }
        return password;
    }

    private static String payPasswordOf(BackendServer.User user) {
        String password = user.extra.get(PAY_PASSWORD);
        if (password == null) {
            throw new BackendServer.ApiError(0, "请先设置支付密码");
        }
        return password;
    }
}
