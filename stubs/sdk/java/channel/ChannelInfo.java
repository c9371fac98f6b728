// Stand-in for the install-channel reader's ChannelInfo: the channel read from the APK (its other entries go unused).
package channel;

import java.util.Map;

public final class ChannelInfo {

    private final String channel;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
