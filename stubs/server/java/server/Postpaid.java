// Part of the backend stand-in (see Backend.java): postpaid bills (pasca_*.php and the gateway ppobpasca.php).
package server;

import java.util.Map;

import org.json.JSONObject;

final class Postpaid {
    private final Store store;

    Postpaid(Store store) {
        this.store = store;
    }

    void register(Map<String, Backend.Endpoint> routes) {
        routes.put("/trx/dev_test/pasca_admin.php", this::admin);
        routes.put("/trx/dev_test/pasca_session.php", this::session);
        routes.put("/trx/api_test/pasca_cekpin.php", this::checkPin);
        routes.put("/trx/api_test/pasca_sms.php", this::sms);
        routes.put("/trxapp/dev_test/pasca_insert.php", this::inquiryLog);
        routes.put("/gatewayppob/ppobpasca.php", this::gateway);
    }

    /** The product's admin fee, or -1 for an unknown product. */
    private long fee(String product) throws Exception {
        return store.seed.getJSONObject("pasca").getJSONObject("fees").optLong(product.toLowerCase(), -1);
    }

    /** F {token, fee, idpartner, username}. */
    private String admin(JSONObject request) throws Exception {
        Store.User user = store.session(request.optString("sesid"));
        return Backend.f("token", Backend.token(user), "fee", Math.max(0, fee(request.optString("produk").trim())),
                "idpartner", user != null ? user.partner : "", "username", user != null ? user.username : "");
    }

    /** F {token}. */
    private String session(JSONObject request) throws Exception {
        return Backend.f("token", Backend.token(store.session(request.optString("sesid"))));
    }

    /** F {token, data (OK/NOK)}. */
    private String checkPin(JSONObject request) throws Exception {
        Store.User user = store.session(request.optString("sesid"));
        boolean pinOk = user != null && user.pin.equals(request.optString("pin").trim());
        return Backend.f("token", Backend.token(user), "data", pinOk ? "OK" : "NOK");
    }

    /** F {token, data}: the SMS to the session user's phone goes to the log. */
    private String sms(JSONObject request) throws Exception {
        Store.User user = store.session(request.optString("sesid"));
        if (user != null) {
            store.log("SMS to " + user.vacc + ": " + request.optString("pesan"));
        }
        return Backend.f("token", Backend.token(user), "data", user != null ? "OK" : "NOK");
    }

    /** F {status}: the inquiry log entry goes to the log. */
    private String inquiryLog(JSONObject request) throws Exception {
        store.log("INQUIRY jenis=" + request.optString("jenis") + " trxid=" + request.optString("trxid")
                + " produk=" + request.optString("produk") + " idpel=" + request.optString("idpel")
                + " user=" + request.optString("user") + " nohp=" + request.optString("nohp")
                + " msg=" + request.optString("msg"));
        return Backend.f("status", "OK");
    }

    /** P (plain JSON, string values). INQUIRY finds the bill; PAYMENT (same trxid) debits the partner and pays it. */
    private String gateway(JSONObject request) throws Exception {
        String type = request.optString("type");
        String product = request.optString("product").trim().toLowerCase();
        String trxid = request.optString("trxid");
        Store.User partner = store.userByPartner(request.optString("idpartner").trim());
        JSONObject reply = new JSONObject().put("ACK", "NOK");
        if (partner == null) {
            return reply.put("pesan", "Maaf, Partner tidak dikenal").toString();
        }
        if (type.equals("INQUIRY")) {
            long admin = fee(product);
            Store.Bill bill = store.bill(product, request.optString("idpelanggan").trim());
            if (admin < 0) {
                reply.put("pesan", "Maaf, Produk tidak dikenal");
            } else if (bill == null) {
                reply.put("pesan", "Maaf, ID Pelanggan tidak ditemukan");
            } else if (bill.paid) {
                reply.put("pesan", "Maaf, Tagihan sudah lunas");
            } else {
                store.inquiries.put(trxid, new Store.Inquiry(bill, admin, partner));
                billFields(reply.put("ACK", "OK").put("pesan", "Inquiry berhasil"), bill, admin)
                        .put("jumlahadm", String.valueOf(admin));
            }
        } else if (type.equals("PAYMENT")) {
            Store.Inquiry inquiry = store.inquiries.get(trxid);
            if (inquiry == null || inquiry.payer != partner || !inquiry.bill.product.equals(product)) {
                reply.put("pesan", "Maaf, Transaksi tidak ditemukan, silahkan ulangi cek tagihan");
            } else if (inquiry.bill.paid) {
                reply.put("pesan", "Maaf, Tagihan sudah lunas");
            } else if (partner.balance < inquiry.bill.amount + inquiry.admin) {
                reply.put("pesan", "Maaf, Saldo Anda tidak mencukupi");
            } else {
                Store.Bill bill = inquiry.bill;
                bill.paid = true;
                String reference = store.nextReference();
                store.move(partner, -(bill.amount + inquiry.admin), "pasca", "Bayar " + bill.product + " " + bill.idpel
                        + " " + bill.period + " (admin " + Store.amount(inquiry.admin) + ") ref " + reference);
                billFields(reply.put("ACK", "OK").put("pesan", "Pembayaran berhasil"), bill, inquiry.admin)
                        .put("refnumber", reference);
            }
        } else {
            reply.put("pesan", "Maaf, Tipe transaksi tidak dikenal");
        }
        return reply.toString();
    }

    private static JSONObject billFields(JSONObject reply, Store.Bill bill, long admin) throws Exception {
        return reply.put("idpelanggan", bill.idpel).put("namapelanggan", bill.name).put("daya", "").put("lwbp", "")
                .put("bulan_thn", bill.period).put("jumlahtagihan", String.valueOf(bill.amount))
                .put("jumlahadmcetak", String.valueOf(admin)).put("jumlahbayar", String.valueOf(bill.amount + admin));
    }
}
