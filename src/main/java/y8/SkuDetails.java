package y8;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * A subscription plan as the plan list shows it: its price for the whole billing period, the same
 * price per month, the period (an ISO-8601 duration such as "P1Y") and the currency.
 */
public class SkuDetails {
    private final String productId;
    private final Double price;
    private final Double perMonthPrice;
    private final String period;
    private final String currencyCode;

    /**
     * Takes the first pricing phase of the product's first offer; a product without one has no
     * price or period.
     */
    public SkuDetails(ProductDetails details) {
        this.productId = details.getProductId();
        ProductDetails.PricingPhase phase = null;
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()
                && !offers.get(0).getPricingPhases().getPricingPhaseList().isEmpty()) {
            phase = offers.get(0).getPricingPhases().getPricingPhaseList().get(0);
        }
        this.price = phase != null ? phase.getPriceAmountMicros() / 1_000_000d : null;
        this.period = phase != null ? phase.getBillingPeriod() : null;
        this.currencyCode = phase != null ? phase.getPriceCurrencyCode() : null;
        int months = months(period);
        this.perMonthPrice = price != null && months > 0 ? price / months : null;
    }

    /**
     * The months of an ISO-8601 period of years or months, e.g. "P1Y" gives 12 and "P6M" 6; 0 for
     * any other period.
     */
    private static int months(String period) {
        if (period == null || !period.matches("P\\d+[YM]")) {
            return 0;
        }
        int count = Integer.parseInt(period.substring(1, period.length() - 1));
        return period.endsWith("Y") ? count * 12 : count;
    }

    public String getProductId() {
        return productId;
    }

    public Double getPrice() {
        return price;
    }

    public Double getPerMonthPrice() {
        return perMonthPrice;
    }

    public String getPeriod() {
        return period;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
