// Stand-in for Unity Mediation SDK (com.unity3d.mediation): the session that server-to-server callbacks belong to.
package com.unity3d.mediation.s2s

interface S2SContext {
    var sessionId: String
}
