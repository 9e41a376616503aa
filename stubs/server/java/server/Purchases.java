// Part of the backend stand-in (see Backend.java): pulsa catalogue and top-up (reg_app.php), PLN and PDAM bill
// inquiry and payment (reg_wtm.php, reg_app.php paymentpln).
package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class Purchases {
    private final Store store;

    Purchases(Store store) {
        this.store = store;
    }

    void register(Map<String, Backend.Endpoint> routes) {
        routes.put("/trxapp/reg_app.php", this::regApp);
        routes.put("/trxwtm/reg_wtm.php", this::regWtm);
    }

    /** W. Refusals of the request as a whole: ACK NOK with the reason in pesan and PESAN. */
    private static JSONObject refused(String reason) throws Exception {
        return new JSONObject().put("ACK", "NOK").put("pesan", reason).put("PESAN", reason);
    }

    private String regApp(JSONObject request) throws Exception {
        Store.User user = store.session(request.optString("sessionid"));
        String type = request.optString("tipe");
        if (user == null) {
            return Backend.w(refused("Maaf, Session Anda telah habis, silahkan login kembali"));
        }
        switch (type) {
            case "getoperator": return Backend.w(operators());
            case "getdenom": return Backend.w(denominations(request.optString("produk").trim()));
            case "getharga": return Backend.w(price(request.optString("produklengkap").trim()));
            case "topuppulsa": return Backend.w(topUp(user, request));
            case "paymentpln": return Backend.w(pay(user, request, "PLN"));
            default: return Backend.w(refused("Tipe tidak dikenal"));
        }
    }

    private String regWtm(JSONObject request) throws Exception {
        Store.User user = store.session(request.optString("sessionid"));
        String type = request.optString("tipe");
        if (user == null) {
            return Backend.w(refused("Maaf, Session Anda telah habis, silahkan login kembali"));
        }
        switch (type) {
            case "inquirypln": return Backend.w(inquiry(user, request, "PLN"));
            case "getprodukpdam": return Backend.w(pdamProducts());
            case "feepdam": {
                JSONObject product = pdamProduct(request.optString("kodeproduk").trim());
                return Backend.w(product == null ? refused("Produk PDAM tidak dikenal")
                        : new JSONObject().put("ACK", "OK").put("fee", String.valueOf(product.getLong("fee"))));
            }
            case "inquirypdam": return Backend.w(inquiry(user, request, request.optString("kodeproduk").trim()));
            case "paymentpdam": return Backend.w(pay(user, request, request.optString("kodeproduk").trim()));
            default: return Backend.w(refused("Tipe tidak dikenal"));
        }
    }

    private JSONObject operators() throws Exception {
        JSONArray catalogue = store.seed.getJSONArray("pulsa");
        JSONArray operators = new JSONArray();
        for (int i = 0; i < catalogue.length(); i++) {
            JSONObject operator = catalogue.getJSONObject(i);
            operators.put(new JSONObject().put("id", operator.getInt("id")).put("name", operator.getString("name")));
        }
        return new JSONObject().put("ACK", "OK").put("operators", operators);
    }

    private JSONObject operator(String name) throws Exception {
        JSONArray catalogue = store.seed.getJSONArray("pulsa");
        for (int i = 0; i < catalogue.length(); i++) {
            if (catalogue.getJSONObject(i).getString("name").equalsIgnoreCase(name)) {
                return catalogue.getJSONObject(i);
            }
        }
        return null;
    }

    /** The denomination of that name (of the given operator, or of any when operator is null), or null. */
    private JSONObject denomination(JSONObject operator, String name) throws Exception {
        JSONArray catalogue = store.seed.getJSONArray("pulsa");
        for (int i = 0; i < catalogue.length(); i++) {
            JSONArray denominations = catalogue.getJSONObject(i).getJSONArray("denoms");
            for (int j = 0; j < denominations.length(); j++) {
                if ((operator == null || operator == catalogue.getJSONObject(i))
                        && denominations.getJSONObject(j).getString("name").equalsIgnoreCase(name)) {
                    return denominations.getJSONObject(j);
                }
            }
        }
        return null;
    }

    private JSONObject denominations(String operatorName) throws Exception {
        JSONObject operator = operator(operatorName);
        if (operator == null) {
            return refused("Operator tidak dikenal");
        }
        JSONArray denominations = new JSONArray();
        JSONArray list = operator.getJSONArray("denoms");
        for (int i = 0; i < list.length(); i++) {
            denominations.put(new JSONObject().put("id", list.getJSONObject(i).getInt("id"))
                    .put("name", list.getJSONObject(i).getString("name")));
        }
        return new JSONObject().put("ACK", "OK").put("denoms", denominations);
    }

    private JSONObject price(String denominationName) throws Exception {
        JSONObject denomination = denomination(null, denominationName);
        return denomination == null ? refused("Produk tidak dikenal")
                : new JSONObject().put("ACK", "OK").put("harga", String.valueOf(denomination.getLong("price")));
    }

    /** {ACK, PESAN}: checks product, number, PIN and balance; debits the catalogue price. */
    private JSONObject topUp(Store.User user, JSONObject request) throws Exception {
        JSONObject operator = operator(request.optString("kodeproduk").trim());
        JSONObject denomination = operator == null ? null : denomination(operator, request.optString("nominal").trim());
        String number = request.optString("msisdn").trim();
        if (denomination == null) {
            return refused("Maaf, Produk tidak tersedia");
        }
        if (!number.matches("\\d{8,15}")) {
            return refused("Maaf, Nomor tujuan tidak valid");
        }
        if (!user.pin.equals(request.optString("pin").trim())) {
            return refused("Maaf, PIN Anda salah");
        }
        long price = denomination.getLong("price");
        if (user.balance < price) {
            return refused("Maaf, Saldo Anda tidak mencukupi");
        }
        String product = operator.getString("name") + " " + denomination.getString("name");
        store.move(user, -price, "pulsa", "Pulsa " + product + " ke " + number);
        String message = "Pengisian pulsa " + product + " ke " + number + " berhasil. Harga Rp " + Store.amount(price)
                + ", sisa saldo Rp " + Store.amount(user.balance) + ". Trx " + request.optString("trxid");
        return new JSONObject().put("ACK", "OK").put("PESAN", message).put("pesan", message);
    }

    private JSONObject pdamProducts() throws Exception {
        JSONArray products = store.seed.getJSONObject("pdam").getJSONArray("products");
        JSONArray denominations = new JSONArray();
        for (int i = 0; i < products.length(); i++) {
            denominations.put(new JSONObject().put("id", products.getJSONObject(i).getInt("id"))
                    .put("name", products.getJSONObject(i).getString("code")));
        }
        return new JSONObject().put("ACK", "OK").put("denoms", denominations);
    }

    private JSONObject pdamProduct(String code) throws Exception {
        JSONArray products = store.seed.getJSONObject("pdam").getJSONArray("products");
        for (int i = 0; i < products.length(); i++) {
            if (products.getJSONObject(i).getString("code").equalsIgnoreCase(code)) {
                return products.getJSONObject(i);
            }
        }
        return null;
    }

    /** {ACK: "OK", pesan, hasil: {ACK, pesan, bill fields}}; product "PLN" or a PDAM product code. */
    private JSONObject inquiry(Store.User user, JSONObject request, String product) throws Exception {
        boolean pln = product.equals("PLN");
        JSONObject pdam = pln ? null : pdamProduct(product);
        if (!pln && pdam == null) {
            return refused("Produk PDAM tidak dikenal");
        }
        long admin = pln ? store.seed.getJSONObject("pln").getLong("admin") : pdam.getLong("fee");
        Store.Bill bill = store.bill(product, request.optString("idpel").trim());
        JSONObject result = new JSONObject();
        if (bill == null) {
            result.put("ACK", "NOK").put("pesan", "Maaf, ID Pelanggan tidak ditemukan");
        } else if (bill.paid) {
            result.put("ACK", "NOK").put("pesan", "Maaf, Tagihan sudah lunas");
        } else {
            store.inquiries.put(request.optString("trxid"), new Store.Inquiry(bill, admin, user));
            billFields(result.put("ACK", "OK").put("pesan", "Inquiry berhasil"), bill, admin, pln)
                    .put("jumlahadm", String.valueOf(admin));
        }
        return new JSONObject().put("ACK", "OK").put("pesan", result.getString("pesan")).put("hasil", result);
    }

    /** As inquiry, plus refnumber: pays the bill the inquiry of this trxid found. */
    private JSONObject pay(Store.User user, JSONObject request, String product) throws Exception {
        boolean pln = product.equals("PLN");
        Store.Inquiry inquiry = store.inquiries.get(request.optString("trxid"));
        JSONObject result = new JSONObject();
        if (inquiry == null || inquiry.payer != user || !inquiry.bill.product.equalsIgnoreCase(product)
                || !inquiry.bill.idpel.equals(request.optString("idpel").trim())) {
            result.put("ACK", "NOK").put("pesan", "Maaf, Transaksi tidak ditemukan, silahkan ulangi cek tagihan");
        } else if (inquiry.bill.paid) {
            result.put("ACK", "NOK").put("pesan", "Maaf, Tagihan sudah lunas");
        } else if (!user.pin.equals(request.optString("pin").trim())) {
            result.put("ACK", "NOK").put("pesan", "Maaf, PIN Anda salah");
        } else if (user.balance < inquiry.bill.amount + inquiry.admin) {
            result.put("ACK", "NOK").put("pesan", "Maaf, Saldo Anda tidak mencukupi");
        } else {
            Store.Bill bill = inquiry.bill;
            bill.paid = true;
            String reference = store.nextReference();
            store.move(user, -(bill.amount + inquiry.admin), pln ? "pln" : "pdam", "Bayar " + bill.product + " "
                    + bill.idpel + " " + bill.period + " (admin " + Store.amount(inquiry.admin) + ") ref " + reference);
            billFields(result.put("ACK", "OK").put("pesan", "Pembayaran berhasil"), bill, inquiry.admin, pln)
                    .put("refnumber", reference);
        }
        return new JSONObject().put("ACK", "OK").put("pesan", result.getString("pesan")).put("hasil", result);
    }

    private static JSONObject billFields(JSONObject result, Store.Bill bill, long admin, boolean pln) throws Exception {
        result.put("idpelanggan", bill.idpel).put("namapelanggan", bill.name).put("bulan_thn", bill.period)
                .put("jumlahtagihan", String.valueOf(bill.amount)).put("jumlahadmcetak", String.valueOf(admin))
                .put("jumlahbayar", String.valueOf(bill.amount + admin));
        if (pln) {
            result.put("daya", bill.daya).put("lwbp", bill.lwbp);
        }
        return result;
    }
}
