// Part of the backend stand-in (see Backend.java): news, balance and balance movements (mutations).
package server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class NewsAndBalance {
    private final Store store;

    NewsAndBalance(Store store) {
        this.store = store;
    }

    void register(Map<String, Backend.Endpoint> routes) {
        routes.put("/trxapp/dev_test/berita.php", this::news);
        routes.put("/trx/test/cek_saldo.php", this::balance);
        routes.put("/trx/test/cek_mutasi.php", this::mutations);
    }

    /** {token: enc, data: [{judul, date, news} each enc]}: the news are public, so data is never empty. */
    private String news(JSONObject request) throws Exception {
        JSONArray items = store.seed.getJSONArray("news");
        JSONArray data = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            data.put(new JSONObject()
                    .put("judul", Backend.enc(item.getString("title")))
                    .put("date", Backend.enc(LocalDate.now().minusDays(item.getInt("daysAgo")).toString()))
                    .put("news", Backend.enc(item.getString("text"))));
        }
        return new JSONObject().put("token", Backend.enc(Backend.token(store.session(request.optString("sesid")))))
                .put("data", data).toString();
    }

    /** F {saldo, username, token}. */
    private String balance(JSONObject request) throws Exception {
        Store.User user = store.session(request.optString("sesid"));
        return Backend.f("saldo", user != null ? user.balance : 0, "username", user != null ? user.username : "",
                "token", Backend.token(user));
    }

    /**
     * {data: [{tgl, deskripsi} each enc], token: enc, num_row: enc}: the movements in the range of the account that
     * username names, when that is the session user's own (compared without case); none for any other username.
     */
    private String mutations(JSONObject request) throws Exception {
        Store.User user = store.session(request.optString("sesid"));
        JSONArray data = new JSONArray();
        if (user != null && user.username.equalsIgnoreCase(request.optString("username").trim())) {
            LocalDate from;
            LocalDate to;
            try {
                from = LocalDate.parse(request.optString("tglawal").trim());
                to = LocalDate.parse(request.optString("tglakhir").trim());
            } catch (Exception e) {
                from = LocalDate.MAX;
                to = LocalDate.MIN;
            }
            DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
            for (Store.Mutation mutation : store.mutations) {
                LocalDate day = mutation.time.toLocalDate();
                if (mutation.username.equals(user.username) && !day.isBefore(from) && !day.isAfter(to)) {
                    data.put(new JSONObject()
                            .put("tgl", Backend.enc(mutation.time.format(format)))
                            .put("deskripsi", Backend.enc(mutation.description + " (" + (mutation.amount < 0 ? "-" : "+")
                                    + "Rp" + Store.amount(Math.abs(mutation.amount)) + ")")));
                }
            }
        }
        return new JSONObject().put("data", data).put("token", Backend.enc(Backend.token(user)))
                .put("num_row", Backend.enc(String.valueOf(data.length()))).toString();
    }
}
