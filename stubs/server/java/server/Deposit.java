// Part of the backend stand-in (see Backend.java): deposit rules, deposit tickets and the ticket history.
package server;

import java.time.LocalDate;
import java.util.Map;

import org.json.JSONObject;

final class Deposit {
    private final Store store;

    Deposit(Store store) {
        this.store = store;
    }

    void register(Map<String, Backend.Endpoint> routes) {
        routes.put("/trx/test/cek_deposit.php", this::check);
        routes.put("/trx/dev_test/deposit.php", this::ticket);
        routes.put("/trx/api_test/deposit_history.php", this::history);
    }

    private JSONObject rules() throws Exception {
        return store.seed.getJSONObject("deposit");
    }

    private int ticketsToday(Store.User user) {
        int count = 0;
        for (Object[] ticket : store.depositTickets) {
            if (ticket[0].equals(user.username) && ticket[1].equals(LocalDate.now())) {
                count++;
            }
        }
        return count;
    }

    /** F {token, pin (OK/NOK), minimal_deposit, batas_tiket (tickets taken today)}. */
    private String check(JSONObject request) throws Exception {
        Store.User user = store.session(request.optString("sesid"));
        boolean pinOk = user != null && user.pin.equals(request.optString("pin").trim());
        return Backend.f("token", Backend.token(user), "pin", pinOk ? "OK" : "NOK",
                "minimal_deposit", rules().getLong("minimum"), "batas_tiket", user != null ? ticketsToday(user) : 0);
    }

    /** F {token, username, data, nilai (maximum balance), pesan (the ticket text)}. */
    private String ticket(JSONObject request) throws Exception {
        Store.User user = store.session(request.optString("sesid"));
        long maximum = rules().getLong("maxBalance");
        long nominal;
        try {
            nominal = Long.parseLong(request.opt("nominal").toString().trim());
        } catch (Exception e) {
            nominal = 0;
        }
        if (user == null) {
            return Backend.f("token", Backend.token(null), "username", "", "data", "NOK", "nilai", maximum, "pesan", "");
        }
        if (nominal < 1 || user.balance + nominal > maximum || ticketsToday(user) >= rules().getInt("maxTicketsPerDay")) {
            return Backend.f("token", "OPEN", "username", user.username, "data", "NOK", "nilai", maximum,
                    "pesan", "Tiket deposit ditolak");
        }
        store.depositTickets.add(new Object[] {user.username, LocalDate.now()});
        int number = store.next("deposit") + 1;   // T0001 is in the seed's history
        int code = 100 + (number * 37) % 900;
        String text = String.format("Tiket deposit T%04d: transfer tepat Rp %s (nominal Rp %s + kode unik %d) ke %s "
                + "hari ini, saldo masuk setelah transfer diterima.", number, Store.amount(nominal + code),
                Store.amount(nominal), code, rules().getString("bank"));
        return Backend.f("token", "OPEN", "username", user.username, "data", "OK", "nilai", maximum, "pesan", text);
    }

    /** F {token, data (the username whose ticket rows the app lists)}. */
    private String history(JSONObject request) throws Exception {
        Store.User user = store.session(request.optString("sesid"));
        return Backend.f("token", Backend.token(user), "data", user != null ? user.username : "");
    }
}
