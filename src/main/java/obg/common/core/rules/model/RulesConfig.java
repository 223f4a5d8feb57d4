/*
 * Gson-mapped model of a rules configuration, shaped like the JSON sample below: global string
 * properties, plus groups that bind event names to rule entries. Each rule entry carries a rule
 * name, string parameters and an instance name. findByEvent builds a transient event-to-rules
 * index on its first call and answers every later lookup from that index.
 */
package obg.common.core.rules.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

/*

{
	"globals": {
		"property1": "value1"
	},

	"subscribers": [{
			"events": ["eventName1", "eventName2"],
			"rules": [{
					"ruleName": "rule1",
					"parameters": {
						"prop1": "value1"
					},
					"instanceName": "rule1_instance1"
				}
			]


		}
	]
}

*/
@Data
public class RulesConfig {

    @Data
    public static class RuleGroup {
        @SerializedName ( value = "events" )
        private String[] events;

        @SerializedName ( value = "rules" )
        private RuleConfig[] rules;
    }

    @Data
    public static class RuleConfig {
        @SerializedName ( value = "ruleName" )
        private String ruleName;

        @SerializedName ( value = "parameters" )
        private Map< String, String > parameters;

        @SerializedName ( value = "instanceName" )
        private String instanceName;
    }

    @SerializedName ( value = "globals" )
    private Map< String, String > globals;

    @SerializedName ( value = "subscribers" )
    private RuleGroup[] subscribers;

    /**
     * Marked transient so Gson neither reads nor writes it; it stays null until the first
     * findByEvent call fills it.
     */
    private transient Map< String, RuleConfig[] > subscribersMap = null;


    /**
     * Needs subscribers to be non-null, or the loop throws. An unknown event gives null. If an
     * event is listed in several groups, the later group's rules replace the earlier ones: for
     * groups {events:[a,b], rules:R1} and {events:[b], rules:R2}, a maps to R1 and b maps to R2.
     */
    public RuleConfig[] findByEvent ( String event ) {
        if ( subscribersMap == null ) {
            subscribersMap = new HashMap<>();
            // Initialize the subscribers map...
            for ( RuleGroup ruleGroup : subscribers ) {
                // A group with no events list adds nothing to the index.
                if ( ruleGroup.getEvents() != null ) {
                    for ( String eventName : ruleGroup.getEvents() ) {
                        subscribersMap.put ( eventName, ruleGroup.getRules() );
                    }
                }
            }
        }

        return subscribersMap.get ( event );
    }
}
