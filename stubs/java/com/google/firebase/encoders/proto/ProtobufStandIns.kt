// Stand-in for shrunk SDK internals that MultiTypeHolder calls: only those members.
package com.google.firebase.encoders.proto

/** How an integer field is encoded. */
enum class d { DEFAULT }

/** A protobuf field annotation: its [tag] and integer encoding. */
class a(@JvmField val tag: Int, @JvmField val intEncoding: d)
