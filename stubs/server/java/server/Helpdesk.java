// Part of the backend stand-in (see Backend.java): helpdesk tickets, their list and replies.
package server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class Helpdesk {
    private final Store store;

    Helpdesk(Store store) {
        this.store = store;
    }

    void register(Map<String, Backend.Endpoint> routes) {
        routes.put("/trx/api_test/hd_sent.php", this::send);
        routes.put("/trx/api_test/hd_respon.php", this::list);
        routes.put("/trx/dev_test/hd_reply.php", this::reply);
    }

    /** F {token, data}: opens a ticket (number HDnnnn, status OPEN, answered by "HELPDESK"). */
    private String send(JSONObject request) throws Exception {
        Store.User user = store.session(request.optString("sesid"));
        String title = request.optString("judul").trim();
        String text = request.optString("pesan").trim();
        if (user == null || title.isEmpty() || text.isEmpty()) {
            return Backend.f("token", Backend.token(user), "data", "NOK");
        }
        Store.Ticket ticket = new Store.Ticket();
        ticket.number = String.format("HD%04d", store.tickets.size() + 1);
        ticket.username = user.username;
        ticket.cs = "HELPDESK";
        ticket.title = title;
        ticket.status = "OPEN";
        ticket.updated = LocalDateTime.now();
        ticket.messages.add(new String[] {user.username, text});
        store.tickets.add(ticket);
        return Backend.f("token", "OPEN", "data", "OK");
    }

    /** {token: enc, data: [plain {id, tgl, username (the CS), judul, pesan (latest message), notiket, status}]}. */
    private String list(JSONObject request) throws Exception {
        Store.User user = store.session(request.optString("sesid"));
        JSONArray data = new JSONArray();
        for (int i = store.tickets.size() - 1; user != null && i >= 0; i--) {
            Store.Ticket ticket = store.tickets.get(i);
            if (ticket.username.equals(user.username)) {
                data.put(new JSONObject().put("id", String.valueOf(i + 1))
                        .put("tgl", ticket.updated.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))
                        .put("username", ticket.cs).put("judul", ticket.title)
                        .put("pesan", ticket.messages.get(ticket.messages.size() - 1)[1])
                        .put("notiket", ticket.number).put("status", ticket.status));
            }
        }
        return new JSONObject().put("token", Backend.enc(Backend.token(user))).put("data", data).toString();
    }

    /** F {token, data}: adds the reply to the user's ticket; a CLOSED ticket takes none. */
    private String reply(JSONObject request) throws Exception {
        Store.User user = store.session(request.optString("sesid"));
        String text = request.optString("pesan").trim();
        for (Store.Ticket ticket : store.tickets) {
            if (user != null && !text.isEmpty() && ticket.number.equals(request.optString("notiket").trim())
                    && ticket.username.equals(user.username) && !ticket.status.equals("CLOSED")) {
                ticket.messages.add(new String[] {user.username, text});
                ticket.updated = LocalDateTime.now();
                return Backend.f("token", "OPEN", "data", "OK");
            }
        }
        return Backend.f("token", Backend.token(user), "data", "NOK");
    }
}
