// Stand-in for Firebase's instance id, which is not served here: only the type that the app's code
// passes on.
package com.google.firebase.iid;

public class FirebaseInstanceId {
}
