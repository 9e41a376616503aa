// Part of the backend stand-in (see Backend.java): transfers between accounts with fee and limits.
package server;

import java.time.LocalDate;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves four transfer routes that it registers into the shared route map: a group lookup, a form
 * check of PIN and recipient, the balances and limits a transfer is judged by, and the transfer
 * itself, which repeats those checks before debiting amount plus fee from the sender and crediting
 * the amount to the recipient through the store. Fee, recipient balance cap and per-group daily
 * and monthly limits come from the seed's transfer section, and a zero cap or limit is not
 * enforced.
 */
final class Transfer {
    private final Store store;

    Transfer(Store store) {
        this.store = store;
    }

    void register(Map<String, Backend.Endpoint> routes) {
        routes.put("/trx/api_test/group_name.php", this::group);
        routes.put("/trx/test/transfer_form.php", this::form);
        routes.put("/trx/test/transfer_data.php", this::data);
        routes.put("/trx/test/transfer.php", this::transfer);
    }

    private JSONObject rules() throws Exception {
        return store.seed.getJSONObject("transfer");
    }

    /** {daily, monthly} limit of the sender's group; a group without an entry has none (0, 0). */
    private long[] limits(Store.User sender) throws Exception {
        JSONObject limits = rules().getJSONObject("limitsByGroup").optJSONObject(sender.group);
        return limits == null ? new long[] {0, 0} : new long[] {limits.getLong("daily"), limits.getLong("monthly")};
    }

    /** F {token, data (group id)}. */
    private String group(JSONObject request) throws Exception {
        Store.User user = store.session(request.optString("sesid"));
        return Backend.f("token", Backend.token(user), "data", user != null ? user.group : "");
    }

    /** F {token, data (NOK on a wrong PIN), username, user_tujuan ("-" if none), idgroup_tujuan, fee}. */
    private String form(JSONObject request) throws Exception {
        Store.User user = store.session(request.optString("sesid"));
        Store.User recipient = store.user(request.optString("rektujuan").trim());
        boolean pinOk = user != null && user.pin.equals(request.optString("pin").trim());
        return Backend.f("token", Backend.token(user), "data", pinOk ? "OK" : "NOK",
                "username", user != null ? user.username : "",
                "user_tujuan", recipient != null ? recipient.username : "-",
                "idgroup_tujuan", recipient != null ? recipient.group : "", "fee", rules().getLong("fee"));
    }

    /** F {token, saldo, saldo_tujuan, limit, max (monthly), max_hari (daily), hari, bulan (sent today / month)}. */
    private String data(JSONObject request) throws Exception {
        Store.User user = store.session(request.optString("sesid"));
        if (user == null) {
            return Backend.f("token", Backend.token(null), "saldo", 0, "saldo_tujuan", 0, "limit", 0, "max", 0,
                    "max_hari", 0, "hari", 0, "bulan", 0);
        }
        Store.User recipient = store.user(request.optString("rektujuan").trim());
        long[] limits = limits(user);
        return Backend.f("token", "OPEN", "saldo", user.balance, "saldo_tujuan", recipient != null ? recipient.balance : 0,
                "limit", rules().getLong("recipientMaxBalance"), "max", limits[1], "max_hari", limits[0],
                "hari", store.transferredSince(user, LocalDate.now()),
                "bulan", store.transferredSince(user, LocalDate.now().withDayOfMonth(1)));
    }

    /** F {token, data ("OK" when done)}: checks the rules again, debits jumlah + fee, credits jumlah. */
    private String transfer(JSONObject request) throws Exception {
        Store.User user = store.session(request.optString("sesid"));
        if (user == null) {
            return Backend.f("token", Backend.token(null), "data", "NOK");
        }
        Store.User recipient = store.user(request.optString("rektujuan").trim());
        long amount;
        try {
            amount = Long.parseLong(request.opt("jumlah").toString().trim());
        } catch (Exception e) {
            amount = 0;
        }
        long fee = rules().getLong("fee");
        long limit = rules().getLong("recipientMaxBalance");
        long[] limits = limits(user);
        boolean refused = user.group.equals("4") || recipient == null || recipient == user || amount < 1
                || amount + fee > user.balance
                || (limit > 0 && recipient.balance + amount > limit)
                || (limits[0] > 0 && store.transferredSince(user, LocalDate.now()) + amount + fee > limits[0])
                || (limits[1] > 0 && store.transferredSince(user, LocalDate.now().withDayOfMonth(1)) + amount + fee > limits[1]);
        if (refused) {
            return Backend.f("token", "OPEN", "data", "NOK");
        }
        String note = request.optString("berita").trim();
        store.move(user, -(amount + fee), "transfer", "Transfer ke " + recipient.username + " Rp " + Store.amount(amount)
                + " + biaya " + Store.amount(fee) + (note.isEmpty() ? "" : ": " + note));
        store.move(recipient, amount, "transfer_in", "Transfer dari " + user.username + (note.isEmpty() ? "" : ": " + note));
        return Backend.f("token", "OPEN", "data", "OK");
    }
}
