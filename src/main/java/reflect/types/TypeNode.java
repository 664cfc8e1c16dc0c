/*
 * An immutable link in a chain of types: each node holds one type and the node it came from, so
 * following parent walks back along the chain.
 */
package reflect.types;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TypeNode {

    public final TypeNode parent;
    public final KotlinType type;

    public TypeNode(KotlinType type, TypeNode typeNode) {
        this.type = type;
        this.parent = typeNode;
    }
}
