// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.bumptech.glide;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

/** Maps the instantiation service's ad network names to ad networks (the same mapping as d.l). */
public final class AdNetworkMapper {
    private AdNetworkMapper() {
    }

    public static AdNetwork toAdNetwork(Enums.AdNetworkName name) {
        return d.l(name);
    }
}
