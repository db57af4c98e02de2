// Part of the backend stand-in (BackendServer): the shops' channels and products, orders, Google
// Play purchase verification, VIP bought with gems, and the wallet's gem/diamond exchange. The
// balances and the paid state live on the account's profile, which api/user/info hands out.
package com.garvitor.live.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Registers the pay and wallet endpoints on BackendServer, after seeding State with fixed pay
 * channels, gem and VIP products and exchange offers. Gems, diamonds, vipStatus, rechargeCount and
 * level are integers kept on the account's profile and changed through add. The Play verify,
 * gem-bought VIP and exchange handlers check and change these balances while holding the account's
 * monitor. Each order is appended to account.orders, with an id taken from a counter shared by
 * every account that starts at 5001. Play purchases are checked only against state.playPurchases
 * and consumedPurchases, with no call made to Google Play.
 */
final class PayEndpoints {
    /** Gems short for a VIP plan, a balance short for an exchange, a purchase Play does not know. */
    static final int NOT_ENOUGH_GEMS = 1003;
    static final int NOT_ENOUGH_BALANCE = 1011;
    static final int PURCHASE_NOT_VERIFIED = 1012;
    static final int NO_SUCH_ITEM = 1015;

    private static final AtomicInteger nextOrderId = new AtomicInteger(5001);

    static void register(BackendServer server) {
        seed(server.state);
        server.api("api/pay/channels", call -> {
            call.account();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("config", call.state.payChannels.getOrDefault(call.intParam("type"), new ArrayList<>()));
            return data;
        });
        server.api("api/pay/products", call -> {
            call.account();
            return call.state.gemProducts.getOrDefault(call.intParam("fromType"), new ArrayList<>());
        });
        server.api("api/subscription/products", call -> {
            call.account();
            return call.state.vipProducts.getOrDefault(call.intParam("fromType"), new ArrayList<>());
        });
        server.api("api/pay/order", call -> order(server, call, 1, call.state.gemProducts,
                call.param("platformProductId")));
        server.api("api/subscription/order", call -> order(server, call, 2, call.state.vipProducts,
                call.param("platformProductId")));
        // A Play purchase counts once, and only when Play has it for that product.
        server.api("api/pay/google/verify", call -> {
            State.Account account = call.account();
            String productId = call.param("productId");
            String token = call.param("purchaseToken");
            if (token == null || !productId.equals(call.state.playPurchases.get(token))
                    || !call.state.consumedPurchases.add(token)) {
                throw new BackendServer.ApiError(PURCHASE_NOT_VERIFIED, "purchase not verified");
            }
            Map<String, Object> gems = find(call.state.gemProducts.get(1), "platformProductId", productId);
            Map<String, Object> vip = find(call.state.vipProducts.get(1), "platformProductId", productId);
            synchronized (account) {
                if (gems != null) {
                    add(account, "gems", num(gems.get("diamond")) + num(gems.get("giveAwayDiamond")));
                } else if (vip != null) {
                    account.profile.put("vipStatus", 1);
                } else {
                    throw new BackendServer.ApiError(NO_SUCH_ITEM, "no such product");
                }
                record(account, gems != null ? gems : vip, gems != null ? 1 : 2, 1, "Google Play");
            }
            return gems != null ? "gems" : "vip";
        });
        server.api("api/subscription/gem", call -> {
            State.Account account = call.account();
            Map<String, Object> plan = find(call.state.vipProducts.get(10), "id", call.intParam("productId"));
            if (plan == null) {
                throw new BackendServer.ApiError(NO_SUCH_ITEM, "no such plan");
            }
            synchronized (account) {
                int price = num(plan.get("diamond"));
                if (num(account.profile.get("gems")) < price) {
                    throw new BackendServer.ApiError(NOT_ENOUGH_GEMS, "not enough gems");
                }
                add(account, "gems", -price);
                account.profile.put("vipStatus", 1);
            }
            return "";
        });
        server.api("api/pay/orders", call -> {
            List<Map<String, Object>> orders = new ArrayList<>(call.account().orders);
            java.util.Collections.reverse(orders);
            return page(orders, call.intParam("page"), call.intParam("size"));
        });
        server.api("api/pay/repay", call -> {
            Map<String, Object> order = find(call.account().orders, "id", call.intParam("orderId"));
            if (order == null) {
                throw new BackendServer.ApiError(NO_SUCH_ITEM, "no such order");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("payLink", order.get("payLink"));
            data.put("payMethodMsg", order.get("payMethodMsg"));
            data.put("browserType", order.get("browserType"));
            return data;
        });
        server.api("api/wallet/exchange/list", call -> {
            call.account();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gem2silver", byType(call.state.exchangeOffers, 2));
            data.put("silver2gem", byType(call.state.exchangeOffers, 1));
            return data;
        });
        // Type 1 spends gems (silverCoin) for diamonds, type 2 diamonds for gems.
        server.api("api/wallet/exchange", call -> {
            State.Account account = call.account();
            Map<String, Object> offer = find(call.state.exchangeOffers, "id", call.intParam("id"));
            if (offer == null) {
                throw new BackendServer.ApiError(NO_SUCH_ITEM, "no such offer");
            }
            boolean gemsToDiamonds = num(offer.get("reedemType")) == 1;
            String spent = gemsToDiamonds ? "gems" : "diamonds";
            int cost = num(offer.get(gemsToDiamonds ? "silverCoin" : "diamond"));
            synchronized (account) {
                if (num(account.profile.get(spent)) < cost) {
                    throw new BackendServer.ApiError(NOT_ENOUGH_BALANCE, "not enough");
                }
                add(account, spent, -cost);
                add(account, gemsToDiamonds ? "diamonds" : "gems",
                        num(offer.get(gemsToDiamonds ? "diamond" : "silverCoin")));
            }
            return "";
        });
    }

    /** A web-channel order, waiting for its payment on the pay page the reply names. */
    private static Map<String, Object> order(BackendServer server, BackendServer.Call call, int payType,
            Map<Integer, List<Map<String, Object>>> products, String platformProductId) throws BackendServer.ApiError {
        State.Account account = call.account();
        for (Map.Entry<Integer, List<Map<String, Object>>> channel : products.entrySet()) {
            Map<String, Object> product = find(channel.getValue(), "platformProductId", platformProductId);
            if (product == null || channel.getKey() == 1) {
                continue;
            }
            Map<String, Object> config = find(call.state.payChannels.get(payType), "channelType", channel.getKey());
            Map<String, Object> order = record(account, product, payType, channel.getKey(),
                    config == null ? "" : (String) config.get("channelName"));
            order.put("orderStatus", 1);
            order.put("payLink", server.url() + "pay/order/" + order.get("id"));
            order.put("browserType", call.intParam("browserType"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("payLink", order.get("payLink"));
            data.put("browserType", order.get("browserType"));
            return data;
        }
        throw new BackendServer.ApiError(NO_SUCH_ITEM, "no such product");
    }

    /** Records an order of the product, paid (status 2); a paid Play order counts as a recharge. */
    private static Map<String, Object> record(State.Account account, Map<String, Object> product, int payType,
            int payMethod, String payMethodMsg) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", nextOrderId.getAndIncrement());
        order.put("userId", account.userId);
        order.put("amount", num(product.get("priceAmount")) / 100.0);
        order.put("currency", "USD");
        order.put("orderStatus", 2);
        order.put("payMethod", payMethod);
        order.put("payMethodMsg", payMethodMsg);
        order.put("payType", payType);
        order.put("utime", System.currentTimeMillis());
        account.orders.add(order);
        if (payMethod == 1) {
            add(account, "rechargeCount", 1);
            add(account, "level", 1);
        }
        return order;
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    static Map<String, Object> find(List<Map<String, Object>> items, String key, Object value) {
        if (items != null) {
            for (Map<String, Object> item : items) {
                if (String.valueOf(value).equals(String.valueOf(item.get(key)))) {
                    return item;
                }
            }
        }
        return null;
    }

    private static List<Map<String, Object>> byType(List<Map<String, Object>> offers, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> offer : offers) {
            if (num(offer.get("reedemType")) == type) {
                list.add(offer);
            }
        }
        return list;
    }

    static int num(Object value) {
        return value == null ? 0 : value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
    }

    static void add(State.Account account, String key, int delta) {
        account.profile.put(key, num(account.profile.get(key)) + delta);
    }

    static Map<String, Object> item(Object... keysAndValues) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            item.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return item;
    }

    /** The shops as the server starts: Google Play and a web channel for gems; Play, gems and web for VIP. */
    private static void seed(State state) {
        state.payChannels.put(1, new java.util.concurrent.CopyOnWriteArrayList<>(List.of(
                item("id", 1, "channelName", "Google Play", "channelType", 1, "interfaceType", 0, "isHot", 1, "browserType", 1),
                item("id", 2, "channelName", "PayPal", "channelType", 2, "interfaceType", 0, "isHot", 0, "browserType", 1))));
        state.payChannels.put(2, new java.util.concurrent.CopyOnWriteArrayList<>(List.of(
                item("id", 3, "channelName", "Google Play", "channelType", 1, "interfaceType", 0, "isHot", 1, "browserType", 1),
                item("id", 4, "channelName", "Gems", "channelType", 10, "interfaceType", 0, "isHot", 0, "browserType", 10),
                item("id", 5, "channelName", "PayPal", "channelType", 2, "interfaceType", 0, "isHot", 0, "browserType", 1))));
        state.gemProducts.put(1, new java.util.concurrent.CopyOnWriteArrayList<>(List.of(
                item("id", 11, "platformProductId", "gems_100", "diamond", 100, "giveAwayDiamond", 0, "price", "$0.99", "priceAmount", 99, "save", "0", "rate", ""),
                item("id", 12, "platformProductId", "gems_550", "diamond", 500, "giveAwayDiamond", 50, "price", "$4.99", "priceAmount", 499, "save", "10%", "rate", ""))));
        state.gemProducts.put(2, new java.util.concurrent.CopyOnWriteArrayList<>(List.of(
                item("id", 21, "platformProductId", "web_gems_100", "diamond", 100, "giveAwayDiamond", 0, "price", "$0.99", "priceAmount", 99, "save", "0", "rate", ""),
                item("id", 22, "platformProductId", "web_gems_600", "diamond", 500, "giveAwayDiamond", 100, "price", "$4.99", "priceAmount", 499, "save", "20%", "rate", "hot"))));
        state.vipProducts.put(1, new java.util.concurrent.CopyOnWriteArrayList<>(List.of(
                item("id", 31, "platformProductId", "vip_month", "title", "1 month", "count", 1, "price", "$9.99", "priceAmount", 999, "save", "0", "isDefault", 1),
                item("id", 32, "platformProductId", "vip_quarter", "title", "3 months", "count", 3, "price", "$24.99", "priceAmount", 2499, "save", "17%", "isDefault", 0))));
        state.vipProducts.put(10, new java.util.concurrent.CopyOnWriteArrayList<>(List.of(
                item("id", 41, "platformProductId", "vip_gems_week", "title", "1 week", "count", 1, "diamond", 300, "save", "0", "isDefault", 0),
                item("id", 42, "platformProductId", "vip_gems_month", "title", "1 month", "count", 4, "diamond", 1000, "save", "17%", "isDefault", 1))));
        state.vipProducts.put(2, new java.util.concurrent.CopyOnWriteArrayList<>(List.of(
                item("id", 51, "platformProductId", "web_vip_month", "title", "1 month", "count", 1, "price", "$8.99", "priceAmount", 899, "save", "0", "isDefault", 1))));
        state.exchangeOffers.addAll(List.of(
                item("id", 61, "name", "100 diamonds", "reedemType", 1, "silverCoin", 100, "diamond", 100, "isHot", 0, "status", 1),
                item("id", 62, "name", "500 diamonds", "reedemType", 1, "silverCoin", 500, "diamond", 520, "isHot", 1, "status", 1),
                item("id", 63, "name", "100 gems", "reedemType", 2, "silverCoin", 90, "diamond", 100, "isHot", 0, "status", 1)));
    }

    private PayEndpoints() {
    }
}
