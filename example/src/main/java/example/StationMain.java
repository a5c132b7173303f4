package example;

import com.belroro.niagaratenantbilling.BTenantBillingService;

import javax.baja.agent.AgentList;
import javax.baja.email.BEmailService;
import javax.baja.history.BHistoryService;
import javax.baja.job.BJobService;
import javax.baja.sys.BComponent;
import javax.baja.sys.BStation;
import javax.baja.sys.BValue;

/**
 * Boots a station whose Services hold a job service, a history service, an e-mail service and the tenant billing
 * service, starts it, prints the component tree and keeps the station running until the process is stopped (Ctrl-C).
 */
public final class StationMain {

    private StationMain() {}

    public static void main(String[] args) throws InterruptedException {
        BStation station = new BStation();
        station.getServices().add("JobService", new BJobService());
        station.getServices().add("HistoryService", new BHistoryService());
        station.getServices().add("EmailService", new BEmailService());
        station.getServices().add("TenantBillingService", new BTenantBillingService());
        station.start();
        Runtime.getRuntime().addShutdownHook(new Thread(station::stop));

        print(station, 0);
        System.out.println("Station running; stop it with Ctrl-C.");
        Thread.currentThread().join();
    }

    /** One line per component: name, type, status (if it has one) and the views registered on it. */
    private static void print(BComponent c, int depth) {
        StringBuilder line = new StringBuilder("  ".repeat(depth));
        line.append(c.getName() == null ? "station" : c.getName()).append(" (").append(c.getType()).append(')');
        BValue status = c.get("status");
        if (status != null) {
            line.append(" status=").append(status);
        }
        AgentList views = c.getAgents(null);
        if (views.size() > 0) {
            line.append(" views=[");
            for (int i = 0; i < views.size(); i++) {
                line.append(i > 0 ? ", " : "").append(views.get(i).getAgentId());
            }
            line.append(']');
        }
        System.out.println(line);
        for (BComponent child : c.getChildren(BComponent.class)) {
            print(child, depth + 1);
        }
    }
}
