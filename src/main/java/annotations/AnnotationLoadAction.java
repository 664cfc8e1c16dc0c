/*
 * Builds the annotation list for the extension receiver parameter of a deserialized callable, and
 * runs only when invoked. It passes the containing declaration to the deserializer's a to get a
 * ProtoContainer. It then asks the components' annotation-and-constant loader for annotations
 * matching the stored proto and kind.
 */
package annotations;

import collections.EmptyList;

import functions.StopCallback;

import internal.Lambda;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;

public final class AnnotationLoadAction extends Lambda implements StopCallback
{
  public final MemberDeserializer receiver;
  public final MessageLite $proto;
  public final AnnotatedCallableKind $kind;
  
  public AnnotationLoadAction(MemberDeserializer deserializer, MessageLite proto, AnnotatedCallableKind kind)
  {
    super(0);
    this.receiver = deserializer;
    this.$proto = proto;
    this.$kind = kind;
  }
  
  @Override
  public final Object invoke()
  {
    // A null container skips the loader call entirely, so invoke stays null and the empty list is
    // returned.
    ProtoContainer arg = this.receiver.a(this.receiver.a.getContainingDeclaration());
    List invoke = null;
    if (arg != null) {
      invoke = this.receiver.a.getComponents().getAnnotationAndConstantLoader().loadExtensionReceiverParameterAnnotations(arg, this.$proto, this.$kind);
    }
    // Callers never receive null: they get either the loader's list or the shared
    // EmptyList.INSTANCE.
    if (invoke == null) {
      return EmptyList.INSTANCE;
    }
    return invoke;
  }
}
