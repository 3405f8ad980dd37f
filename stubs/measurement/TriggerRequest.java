// Stand-in for the platform measurement API's Trigger request, as the Google Mobile Ads SDK names it.
package measurement;

public class TriggerRequest {
}
